/*
 * Maps two-letter uppercase region codes to the Country values imported from the countries
 * package, plus one catch-all entry. The whole registry is a single read-only map held by an
 * object, so there is no registration step and no call order to follow: callers index the map by
 * code and get the matching Country or nothing. Lookups match the key string exactly, so a caller
 * holding lowercase or padded input has to normalise it to the uppercase form before the lookup
 * succeeds. Codes with no entry simply yield null from a plain get, and the code "ZZ" is the only
 * key that resolves to the package's own UnknownRegionCountry.
 */
package geo.country

import countries.AscensionIslandCountry
import countries.AndorraCountry
import countries.UnitedArabEmiratesCountry
import countries.AfghanistanCountry
import countries.AntiguaAndBarbudaCountry
import countries.AnguillaCountry
import countries.AlbaniaCountry
import countries.ArmeniaCountry
import countries.AngolaCountry
import countries.AntarcticaCountry
import countries.ArgentinaCountry
import countries.AustriaCountry
import countries.AustraliaCountry
import countries.ArubaCountry
import countries.AlandIslandsCountry
import countries.AzerbaijanCountry
import countries.BosniaAndHerzegovinaCountry
import countries.BarbadosCountry
import countries.BangladeshCountry
import countries.BelgiumCountry
import countries.BurkinaFasoCountry
import countries.BulgariaCountry
import countries.BahrainCountry
import countries.BurundiCountry
import countries.BeninCountry
import countries.SaintBarthelemyCountry
import countries.BermudaCountry
import countries.BruneiCountry
import countries.BoliviaCountry
import countries.BonaireCountry
import countries.BrazilCountry
import countries.BahamasCountry
import countries.BhutanCountry
import countries.BouvetIslandCountry
import countries.BotswanaCountry
import countries.BelarusCountry
import countries.BelizeCountry
import countries.CanadaCountry
import countries.CongoKinshasaCountry
import countries.CentralAfricanRepublicCountry
import countries.CongoBrazzavilleCountry
import countries.SwitzerlandCountry
import countries.CoteDIvoireCountry
import countries.CookIslandsCountry
import countries.ChileCountry
import countries.CameroonCountry
import countries.ChinaCountry
import countries.ColombiaCountry
import countries.CostaRicaCountry
import countries.CaboVerdeCountry
import countries.CuracaoCountry
import countries.CyprusCountry
import countries.CzechiaCountry
import countries.GermanyCountry
import countries.DjiboutiCountry
import countries.DenmarkCountry
import countries.DominicaCountry
import countries.DominicanRepublicCountry
import countries.AlgeriaCountry
import countries.EcuadorCountry
import countries.EstoniaCountry
import countries.EgyptCountry
import countries.WesternSaharaCountry
import countries.EritreaCountry
import countries.SpainCountry
import countries.EthiopiaCountry
import countries.FinlandCountry
import countries.FijiCountry
import countries.FalklandIslandsCountry
import countries.FaroeIslandsCountry
import countries.FranceCountry
import countries.GabonCountry
import countries.UnitedKingdomCountry
import countries.GrenadaCountry
import countries.GeorgiaCountry
import countries.FrenchGuianaCountry
import countries.GuernseyCountry
import countries.GhanaCountry
import countries.GibraltarCountry
import countries.GreenlandCountry
import countries.GambiaCountry
import countries.GuineaCountry
import countries.GuadeloupeCountry
import countries.EquatorialGuineaCountry
import countries.GreeceCountry
import countries.SouthGeorgiaCountry
import countries.GuatemalaCountry
import countries.GuamCountry
import countries.GuineaBissauCountry
import countries.GuyanaCountry
import countries.HongKongCountry
import countries.HondurasCountry
import countries.CroatiaCountry
import countries.HaitiCountry
import countries.HungaryCountry
import countries.IndonesiaCountry
import countries.IrelandCountry
import countries.IsraelCountry
import countries.IsleOfManCountry
import countries.IndiaCountry
import countries.BritishIndianOceanTerritoryCountry
import countries.IraqCountry
import countries.IcelandCountry
import countries.ItalyCountry
import countries.JerseyCountry
import countries.JamaicaCountry
import countries.JordanCountry
import countries.JapanCountry
import countries.KenyaCountry
import countries.KyrgyzstanCountry
import countries.CambodiaCountry
import countries.KiribatiCountry
import countries.ComorosCountry
import countries.SaintKittsAndNevisCountry
import countries.SouthKoreaCountry
import countries.KuwaitCountry
import countries.CaymanIslandsCountry
import countries.KazakhstanCountry
import countries.LaosCountry
import countries.LebanonCountry
import countries.SaintLuciaCountry
import countries.LiechtensteinCountry
import countries.SriLankaCountry
import countries.LiberiaCountry
import countries.LesothoCountry
import countries.LithuaniaCountry
import countries.LuxembourgCountry
import countries.LatviaCountry
import countries.LibyaCountry
import countries.MoroccoCountry
import countries.MonacoCountry
import countries.MoldovaCountry
import countries.MontenegroCountry
import countries.SaintMartinCountry
import countries.MadagascarCountry
import countries.NorthMacedoniaCountry
import countries.MaliCountry
import countries.MyanmarCountry
import countries.MongoliaCountry
import countries.MacaoCountry
import countries.MartiniqueCountry
import countries.MauritaniaCountry
import countries.MontserratCountry
import countries.MaltaCountry
import countries.MauritiusCountry
import countries.MaldivesCountry
import countries.MalawiCountry
import countries.MexicoCountry
import countries.MalaysiaCountry
import countries.MozambiqueCountry
import countries.NamibiaCountry
import countries.NewCaledoniaCountry
import countries.NigerCountry
import countries.NigeriaCountry
import countries.NicaraguaCountry
import countries.NetherlandsCountry
import countries.NorwayCountry
import countries.NepalCountry
import countries.NauruCountry
import countries.NiueCountry
import countries.NewZealandCountry
import countries.OmanCountry
import countries.PanamaCountry
import countries.PeruCountry
import countries.FrenchPolynesiaCountry
import countries.PapuaNewGuineaCountry
import countries.PhilippinesCountry
import countries.PakistanCountry
import countries.PolandCountry
import countries.SaintPierreAndMiquelonCountry
import countries.PitcairnCountry
import countries.PuertoRicoCountry
import countries.PalestineCountry
import countries.PortugalCountry
import countries.ParaguayCountry
import countries.QatarCountry
import countries.ReunionCountry
import countries.RomaniaCountry
import countries.SerbiaCountry
import countries.RussiaCountry
import countries.RwandaCountry
import countries.SaudiArabiaCountry
import countries.SolomonIslandsCountry
import countries.SeychellesCountry
import countries.SwedenCountry
import countries.SingaporeCountry
import countries.SaintHelenaCountry
import countries.SloveniaCountry
import countries.SvalbardCountry
import countries.SlovakiaCountry
import countries.SierraLeoneCountry
import countries.SanMarinoCountry
import countries.SenegalCountry
import countries.SomaliaCountry
import countries.SurinameCountry
import countries.SouthSudanCountry
import countries.SaoTomeAndPrincipeCountry
import countries.ElSalvadorCountry
import countries.SintMaartenCountry
import countries.EswatiniCountry
import countries.TristanDaCunhaCountry
import countries.TurksAndCaicosCountry
import countries.ChadCountry
import countries.FrenchSouthernTerritoriesCountry
import countries.TogoCountry
import countries.ThailandCountry
import countries.TajikistanCountry
import countries.TokelauCountry
import countries.TimorLesteCountry
import countries.TurkmenistanCountry
import countries.TunisiaCountry
import countries.TongaCountry
import countries.TurkeyCountry
import countries.TrinidadAndTobagoCountry
import countries.TuvaluCountry
import countries.TaiwanCountry
import countries.TanzaniaCountry
import countries.UkraineCountry
import countries.UgandaCountry
import countries.UnitedStatesCountry
import countries.UruguayCountry
import countries.UzbekistanCountry
import countries.VaticanCountry
import countries.SaintVincentCountry
import countries.VenezuelaCountry
import countries.BritishVirginIslandsCountry
import countries.VietnamCountry
import countries.VanuatuCountry
import countries.WallisAndFutunaCountry
import countries.SamoaCountry
import countries.KosovoCountry
import countries.YemenCountry
import countries.MayotteCountry
import countries.SouthAfricaCountry
import countries.ZambiaCountry
import countries.ZimbabweCountry
import geo.country.UnknownRegionCountry

/**
 * Holds one shared map for the whole process, built once when the object is first accessed through
 * ordinary JVM class initialisation, so no caller can see a half-filled map. Being internal, it is
 * visible only inside its own module. Entries are fixed at compile time, and adding a region means
 * adding both an import and a pair here.
 */
internal object CountryRegistry {
    /**
     * JvmField turns the property into a field on the object's class with no getter, so Java
     * callers read the map directly instead of calling a get method. The map comes from mapOf with
     * several pairs, which keeps insertion order, so iteration runs through the keys as listed,
     * from "AC" to "ZZ". If the same key were ever written twice, the later pair would replace the
     * earlier one without any error. A lookup such as countriesByCode["DE"] returns
     * GermanyCountry, while countriesByCode["de"] returns null because the keys are
     * case-sensitive. getValue with an absent key throws instead of returning null.
     */
    @JvmField
    val countriesByCode: Map<String, Country> = mapOf(
        "AC" to AscensionIslandCountry,
        "AD" to AndorraCountry,
        "AE" to UnitedArabEmiratesCountry,
        "AF" to AfghanistanCountry,
        "AG" to AntiguaAndBarbudaCountry,
        "AI" to AnguillaCountry,
        "AL" to AlbaniaCountry,
        "AM" to ArmeniaCountry,
        "AO" to AngolaCountry,
        "AQ" to AntarcticaCountry,
        "AR" to ArgentinaCountry,
        "AT" to AustriaCountry,
        "AU" to AustraliaCountry,
        "AW" to ArubaCountry,
        "AX" to AlandIslandsCountry,
        "AZ" to AzerbaijanCountry,
        "BA" to BosniaAndHerzegovinaCountry,
        "BB" to BarbadosCountry,
        "BD" to BangladeshCountry,
        "BE" to BelgiumCountry,
        "BF" to BurkinaFasoCountry,
        "BG" to BulgariaCountry,
        "BH" to BahrainCountry,
        "BI" to BurundiCountry,
        "BJ" to BeninCountry,
        "BL" to SaintBarthelemyCountry,
        "BM" to BermudaCountry,
        "BN" to BruneiCountry,
        "BO" to BoliviaCountry,
        "BQ" to BonaireCountry,
        "BR" to BrazilCountry,
        "BS" to BahamasCountry,
        "BT" to BhutanCountry,
        "BV" to BouvetIslandCountry,
        "BW" to BotswanaCountry,
        "BY" to BelarusCountry,
        "BZ" to BelizeCountry,
        "CA" to CanadaCountry,
        "CD" to CongoKinshasaCountry,
        "CF" to CentralAfricanRepublicCountry,
        "CG" to CongoBrazzavilleCountry,
        "CH" to SwitzerlandCountry,
        "CI" to CoteDIvoireCountry,
        "CK" to CookIslandsCountry,
        "CL" to ChileCountry,
        "CM" to CameroonCountry,
        "CN" to ChinaCountry,
        "CO" to ColombiaCountry,
        "CR" to CostaRicaCountry,
        "CV" to CaboVerdeCountry,
        "CW" to CuracaoCountry,
        "CY" to CyprusCountry,
        "CZ" to CzechiaCountry,
        "DE" to GermanyCountry,
        "DJ" to DjiboutiCountry,
        "DK" to DenmarkCountry,
        "DM" to DominicaCountry,
        "DO" to DominicanRepublicCountry,
        "DZ" to AlgeriaCountry,
        "EC" to EcuadorCountry,
        "EE" to EstoniaCountry,
        "EG" to EgyptCountry,
        "EH" to WesternSaharaCountry,
        "ER" to EritreaCountry,
        "ES" to SpainCountry,
        "ET" to EthiopiaCountry,
        "FI" to FinlandCountry,
        "FJ" to FijiCountry,
        "FK" to FalklandIslandsCountry,
        "FO" to FaroeIslandsCountry,
        "FR" to FranceCountry,
        "GA" to GabonCountry,
        "GB" to UnitedKingdomCountry,
        "GD" to GrenadaCountry,
        "GE" to GeorgiaCountry,
        "GF" to FrenchGuianaCountry,
        "GG" to GuernseyCountry,
        "GH" to GhanaCountry,
        "GI" to GibraltarCountry,
        "GL" to GreenlandCountry,
        "GM" to GambiaCountry,
        "GN" to GuineaCountry,
        "GP" to GuadeloupeCountry,
        "GQ" to EquatorialGuineaCountry,
        "GR" to GreeceCountry,
        "GS" to SouthGeorgiaCountry,
        "GT" to GuatemalaCountry,
        "GU" to GuamCountry,
        "GW" to GuineaBissauCountry,
        "GY" to GuyanaCountry,
        "HK" to HongKongCountry,
        "HN" to HondurasCountry,
        "HR" to CroatiaCountry,
        "HT" to HaitiCountry,
        "HU" to HungaryCountry,
        "ID" to IndonesiaCountry,
        "IE" to IrelandCountry,
        "IL" to IsraelCountry,
        "IM" to IsleOfManCountry,
        "IN" to IndiaCountry,
        "IO" to BritishIndianOceanTerritoryCountry,
        "IQ" to IraqCountry,
        "IS" to IcelandCountry,
        "IT" to ItalyCountry,
        "JE" to JerseyCountry,
        "JM" to JamaicaCountry,
        "JO" to JordanCountry,
        "JP" to JapanCountry,
        "KE" to KenyaCountry,
        "KG" to KyrgyzstanCountry,
        "KH" to CambodiaCountry,
        "KI" to KiribatiCountry,
        "KM" to ComorosCountry,
        "KN" to SaintKittsAndNevisCountry,
        "KR" to SouthKoreaCountry,
        "KW" to KuwaitCountry,
        "KY" to CaymanIslandsCountry,
        "KZ" to KazakhstanCountry,
        "LA" to LaosCountry,
        "LB" to LebanonCountry,
        "LC" to SaintLuciaCountry,
        "LI" to LiechtensteinCountry,
        "LK" to SriLankaCountry,
        "LR" to LiberiaCountry,
        "LS" to LesothoCountry,
        "LT" to LithuaniaCountry,
        "LU" to LuxembourgCountry,
        "LV" to LatviaCountry,
        "LY" to LibyaCountry,
        "MA" to MoroccoCountry,
        "MC" to MonacoCountry,
        "MD" to MoldovaCountry,
        "ME" to MontenegroCountry,
        "MF" to SaintMartinCountry,
        "MG" to MadagascarCountry,
        "MK" to NorthMacedoniaCountry,
        "ML" to MaliCountry,
        "MM" to MyanmarCountry,
        "MN" to MongoliaCountry,
        "MO" to MacaoCountry,
        "MQ" to MartiniqueCountry,
        "MR" to MauritaniaCountry,
        "MS" to MontserratCountry,
        "MT" to MaltaCountry,
        "MU" to MauritiusCountry,
        "MV" to MaldivesCountry,
        "MW" to MalawiCountry,
        "MX" to MexicoCountry,
        "MY" to MalaysiaCountry,
        "MZ" to MozambiqueCountry,
        "NA" to NamibiaCountry,
        "NC" to NewCaledoniaCountry,
        "NE" to NigerCountry,
        "NG" to NigeriaCountry,
        "NI" to NicaraguaCountry,
        "NL" to NetherlandsCountry,
        "NO" to NorwayCountry,
        "NP" to NepalCountry,
        "NR" to NauruCountry,
        "NU" to NiueCountry,
        "NZ" to NewZealandCountry,
        "OM" to OmanCountry,
        "PA" to PanamaCountry,
        "PE" to PeruCountry,
        "PF" to FrenchPolynesiaCountry,
        "PG" to PapuaNewGuineaCountry,
        "PH" to PhilippinesCountry,
        "PK" to PakistanCountry,
        "PL" to PolandCountry,
        "PM" to SaintPierreAndMiquelonCountry,
        "PN" to PitcairnCountry,
        "PR" to PuertoRicoCountry,
        "PS" to PalestineCountry,
        "PT" to PortugalCountry,
        "PY" to ParaguayCountry,
        "QA" to QatarCountry,
        "RE" to ReunionCountry,
        "RO" to RomaniaCountry,
        "RS" to SerbiaCountry,
        "RU" to RussiaCountry,
        "RW" to RwandaCountry,
        "SA" to SaudiArabiaCountry,
        "SB" to SolomonIslandsCountry,
        "SC" to SeychellesCountry,
        "SE" to SwedenCountry,
        "SG" to SingaporeCountry,
        "SH" to SaintHelenaCountry,
        "SI" to SloveniaCountry,
        "SJ" to SvalbardCountry,
        "SK" to SlovakiaCountry,
        "SL" to SierraLeoneCountry,
        "SM" to SanMarinoCountry,
        "SN" to SenegalCountry,
        "SO" to SomaliaCountry,
        "SR" to SurinameCountry,
        "SS" to SouthSudanCountry,
        "ST" to SaoTomeAndPrincipeCountry,
        "SV" to ElSalvadorCountry,
        "SX" to SintMaartenCountry,
        "SZ" to EswatiniCountry,
        "TA" to TristanDaCunhaCountry,
        "TC" to TurksAndCaicosCountry,
        "TD" to ChadCountry,
        "TF" to FrenchSouthernTerritoriesCountry,
        "TG" to TogoCountry,
        "TH" to ThailandCountry,
        "TJ" to TajikistanCountry,
        "TK" to TokelauCountry,
        "TL" to TimorLesteCountry,
        "TM" to TurkmenistanCountry,
        "TN" to TunisiaCountry,
        "TO" to TongaCountry,
        "TR" to TurkeyCountry,
        "TT" to TrinidadAndTobagoCountry,
        "TV" to TuvaluCountry,
        "TW" to TaiwanCountry,
        "TZ" to TanzaniaCountry,
        "UA" to UkraineCountry,
        "UG" to UgandaCountry,
        "US" to UnitedStatesCountry,
        "UY" to UruguayCountry,
        "UZ" to UzbekistanCountry,
        "VA" to VaticanCountry,
        "VC" to SaintVincentCountry,
        "VE" to VenezuelaCountry,
        "VG" to BritishVirginIslandsCountry,
        "VN" to VietnamCountry,
        "VU" to VanuatuCountry,
        "WF" to WallisAndFutunaCountry,
        "WS" to SamoaCountry,
        "XK" to KosovoCountry,
        "YE" to YemenCountry,
        "YT" to MayotteCountry,
        "ZA" to SouthAfricaCountry,
        "ZM" to ZambiaCountry,
        "ZW" to ZimbabweCountry,
        "ZZ" to UnknownRegionCountry,
    )
}
