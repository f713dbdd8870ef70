/*
 * Collects unrelated helpers on one singleton that also satisfies several interfaces, some with
 * empty bodies: text-style interpolation and default resolution, name formatting and length
 * checks, HMAC key derivation by hashing, payment-source parsing from JSON, 4×4 float matrix
 * multiplication, guarded class loading, moving a database to the no-backup directory, and a bit
 * transform. The object has no var fields, so calls need no particular order. Apart from the file
 * moves and the platform locale lookup, each helper reads only its arguments and the constants
 * declared at the top. The interface parse method forwards to parsePaymentSource, and
 * isClassLoadable wraps loadClassSafely.
 */
package app.compat

import android.content.Context
import android.view.View
import callbacks.DrawBlock
import colors.ColorMath
import com.belronex.fleetcars.R
import crypto.CryptoException
import crypto.EncryptionAlgorithm
import descriptors.Descriptor
import drawing.DrawMode
import drawing.SolidFill
import encoding.CharsetConstants
import font.Slant
import font.Synthesis
import font.TypefaceFamily
import font.Weight
import formatting.TextFormatter
import geometry.OffsetMath
import geometryutil.GeometryHelpers
import graphics.ColorValues
import graphics.DropShadow
import graphics.ShaderPaint
import io.sentry.ILogger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashSet
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import jobs.BoxedIncomplete
import jobs.EmptyJobState
import jsonutil.JsonFields
import layout.WritingDirection
import locale.LocaleProviders
import locale.Locales
import locking.Lockable
import maths.Interpolation
import modelparsers.BankAccountJsonParser
import modelparsers.CardJsonParser
import modelparsers.SourceJsonParser
import namecache.CachedNames
import org.json.JSONException
import org.json.JSONObject
import parsing.JsonModelParser
import resolvable.CombinedText
import resolvable.ResolvableText
import sources.CustomerBankAccount
import sources.CustomerCard
import sources.CustomerSource
import style.Alignment
import style.BaselineOffset
import style.BrushForeground
import style.ColorForeground
import style.Decoration
import style.Direction
import style.ForegroundStyle
import style.GeometricTransform
import style.Hyphenation
import style.Indent
import style.LineBreaking
import style.LineHeightMode
import style.Motion
import symbols.NamedSymbol
import text.DefaultForeground
import text.EmojiMatch
import text.ParagraphDefaults
import text.ParagraphStyling
import text.PlatformParagraph
import text.PlatformSpan
import text.SpanStyleHelpers
import text.SpanStyling
import text.TextStyling
import textbuilders.TextBuilders
import transforms.TagReplacement
import types.TypeConstructorNode
import units.UnitChecks
import validation.TextValidator
import worklogging.WorkLogger
import workdb.NoBackupDirectory
import workdb.WorkDatabasePaths

object AppHelpers : Lockable, TextFormatter, TextValidator, io.sentry.r0_2, io.sentry.clientreport.f_2, io.sentry.hints.l_2, JsonModelParser<CustomerSource> {
    /**
     * Shared zero-length array that toDescriptorArray returns for null or empty input, so every
     * such call gets this same instance rather than a new array.
     */
    @JvmField
    val EMPTY_DESCRIPTORS: Array<Descriptor> = arrayOf()

    /**
     * Fixed four bytes that deriveHmacKey writes at the very start of the hashing input, ahead of
     * the key material.
     */
    @JvmField
    val ROUND_ONE = byteArrayOf(0, 0, 0, 1)

    /**
     * deriveHmacKey writes this in place of the length prefix and content of a null algorithmId or
     * salt, so a missing input still adds four bytes instead of nothing.
     */
    @JvmField
    val ZERO_BYTES = byteArrayOf(0, 0, 0, 0)

    @JvmField
    val ENCRYPTION_LABEL = byteArrayOf(69, 110, 99, 114, 121, 112, 116, 105, 111, 110)

    /**
     * Appended last to the hashing input in deriveHmacKey; its bytes are used as they stand.
     */
    @JvmField
    val INTEGRITY_LABEL = byteArrayOf(73, 110, 116, 101, 103, 114, 105, 116, 121)

    /**
     * Named marker symbols, each holding its own name and built with the same second argument;
     * nothing in this object reads them.
     */
    @JvmField
    val COMPLETING_ALREADY = NamedSymbol("COMPLETING_ALREADY", 3)

    @JvmField
    val COMPLETING_WAITING_CHILDREN = NamedSymbol("COMPLETING_WAITING_CHILDREN", 3)

    @JvmField
    val COMPLETING_RETRY = NamedSymbol("COMPLETING_RETRY", 3)

    @JvmField
    val TOO_LATE_TO_CANCEL = NamedSymbol("TOO_LATE_TO_CANCEL", 3)

    @JvmField
    val SEALED = NamedSymbol("SEALED", 3)

    /**
     * Two shared empty job states that differ only in the flag given to EmptyJobState: false here,
     * true for EMPTY_ACTIVE.
     */
    @JvmField
    val EMPTY_NEW = EmptyJobState(false)

    @JvmField
    val EMPTY_ACTIVE = EmptyJobState(true)

    /**
     * Throws NullPointerException on every call without using its coordinates or block, so any
     * caller that reaches it fails at once.
     */
    fun unsupportedDraw(x: Float, y: Float, block: DrawBlock) { throw NullPointerException() }
    /**
     * Lockable is satisfied with no-ops: lock and unlock guard nothing, so calls may come in any
     * number and order.
     */
    override fun lock() {}
    override fun unlock() {}

    /**
     * Delegates to parsePaymentSource, so the interface parser and the static helper give the same
     * result, including null for an unrecognised object type.
     */
    @Throws(JSONException::class)
    override fun parse(obj: JSONObject): CustomerSource? = parsePaymentSource(obj)
    /**
     * a, c and e ignore their arguments and do nothing, and d returns the argument it receives
     * unchanged.
     */
    override fun a(reason: io.sentry.clientreport.d_2?, category: io.sentry.g_2?) {}
    override fun c(clientReport: io.sentry.clientreport.d_2?, n2: io.sentry.n2_2?) {}
    override fun d(originalN2: io.sentry.n2_2?): io.sentry.n2_2? = originalN2
    override fun e(clientReport: io.sentry.clientreport.d_2?, s2: io.sentry.s2_2?) {}
    /**
     * Builds a new c_2 on each call from the options, a fresh n_2 created from those same options,
     * the options' transport gate and the request details; nothing is kept between calls.
     */
    override fun g(options: io.sentry.e3_2, requestDetails: androidx.appcompat.widget.n_2): io.sentry.transport.g_2 = io.sentry.transport.c_2(options, io.sentry.transport.n_2(options), options.getTransportGate(), requestDetails)
    
    /**
     * Trims, splits on single spaces, drops the empty pieces that runs of spaces leave,
     * capitalises the first character of each word when it is lowercase and rejoins with one
     * space: "  ann   lee " becomes "Ann Lee". Only the first character changes, so "mcDONALD"
     * becomes "McDONALD", and tabs or newlines do not separate words. Null gives an empty string.
     */
    override fun format(name: String?): String {
        if (name == null) return ""
        return name.trim().split(" ")
            .filter { it.isNotEmpty() }
            .joinToString(" ") { word ->
                word.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
            }
    }

    /**
     * Accepts any non-null text of at most six characters, including the empty string; null and a
     * seven-character string are both rejected.
     */
    override fun isValid(text: String?): Boolean = text != null && text.length in 0..6

    /**
     * Relies entirely on the nodes' equals; nothing beyond that method is compared.
     */
    @JvmStatic
    fun areTypesEqual(a: TypeConstructorNode, b: TypeConstructorNode): Boolean = a == b

    /**
     * Always throws; index selects both the parameter name and the method name in the message.
     * Index 5 reports parameter "subtype" of assertSubtype, index 3 reports "a" of
     * assertEqualTypeConstructors, and 0 or any unlisted index falls back to "a" of
     * assertEqualTypes.
     */
    @JvmStatic
    fun throwNullArgument(index: Int) {
        // The three slots fill the three %s placeholders in order: parameter name, owning class
        // path, method name.
        val array = arrayOfNulls<Any>(3)
        array[0] = when (index) {
            1, 4 -> "b"
            2, 7 -> "typeCheckingProcedure"
            5, 10 -> "subtype"
            6, 11 -> "supertype"
            8 -> "type"
            9 -> "typeProjection"
            else -> "a"
        }
        array[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
        array[2] = when (index) {
            3, 4 -> "assertEqualTypeConstructors"
            5, 6, 7 -> "assertSubtype"
            8, 9 -> "capture"
            10, 11 -> "noCorrespondingSupertype"
            else -> "assertEqualTypes"
        }
        throw IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *array))
    }

    /**
     * Builds the mandate as resolvable text whose <terms> and </terms> tags become an anchor to
     * one of two authorization pages, chosen by useLinkTerms. When showMicrodeposits is set, the
     * microdeposit notice, a space and the mandate are joined in that order.
     */
    @JvmStatic
    fun buildAchMandateText(
        merchantName: String,
        showMicrodeposits: Boolean,
        saveForFutureUse: Boolean,
        useLinkTerms: Boolean,
        isSetupFlow: Boolean
    ): ResolvableText {
        val termsUrl = if (useLinkTerms) {
            "https://link.com/terms/ach-authorization"
        } else {
            "https://stripe.com/ach-payments/authorization"
        }
        val transformations = listOf(
            TagReplacement("<terms>", "<a href=\"$termsUrl\">"),
            TagReplacement("</terms>", "</a>")
        )
        // With saveForFutureUse and isSetupFlow both false, the continue string is used with no
        // format arguments; if either flag is true, the save string is used with merchantName as
        // its argument. The same tag replacements apply to whichever is chosen.
        var mandateText: ResolvableText = if (!saveForFutureUse && !isSetupFlow) {
            TextBuilders.resolvable(R.string.stripe_paymentsheet_ach_continue_mandate, arrayOf<Any>(), transformations)
        } else {
            TextBuilders.resolvable(R.string.stripe_paymentsheet_ach_save_mandate, arrayOf<Any>(merchantName), transformations)
        }
        val microdepositText = if (showMicrodeposits) {
            // The microdeposit string gets the merchant name but no tag replacements.
            TextBuilders.resolvable(R.string.stripe_paymentsheet_microdeposit, arrayOf<Any>(merchantName), emptyList())
        } else {
            null
        }
        if (microdepositText != null) {
            // The nesting gives (notice + space) + mandate, so the notice always comes first.
            mandateText = CombinedText(CombinedText(microdepositText, TextBuilders.staticText(" ")), mandateText)
        }
        return mandateText
    }

    // Derives the HMAC key by hashing the key material with the algorithm name, both optional inputs and the integrity label.
    @JvmStatic
    @Throws(CryptoException::class)
    fun deriveHmacKey(symmetricKey: SecretKey, options: EncryptionAlgorithm, algorithmId: ByteArray?, salt: ByteArray?): SecretKeySpec {
        // The hashing input is built in this order: ROUND_ONE, the raw key bytes, the R0 form of
        // the key length in bits, and the algorithm name in DEFAULT_CHARSET. Then algorithmId and
        // salt each add either the R0 form of their size and their bytes, or ZERO_BYTES.
        // INTEGRITY_LABEL comes last. Reordering any write changes the derived key.
        val baos = ByteArrayOutputStream()
        var hmacLengthBits: Int
        try {
            baos.write(ROUND_ONE)
            val keyBytes = symmetricKey.encoded
            baos.write(keyBytes)
            // The key length in bits picks both the digest and the returned key name: a 32-byte
            // key gives 256, hence a SHA-256 digest and an HMACSHA256 key spec.
            hmacLengthBits = keyBytes.size * java.lang.Byte.SIZE
            baos.write(androidx.activity.g0_2.R0(hmacLengthBits))
            baos.write(options.algorithmName.toByteArray(CharsetConstants.DEFAULT_CHARSET))
        } catch (e: IOException) {
            // ByteArrayOutputStream.write(ByteArray) declares IOException; it is rewrapped so that
            // callers handle only CryptoException.
            throw CryptoException(e.message, e)
        }
        try {
            if (algorithmId != null) {
                baos.write(androidx.activity.g0_2.R0(algorithmId.size))
                baos.write(algorithmId)
            } else {
                baos.write(ZERO_BYTES)
            }
            if (salt != null) {
                baos.write(androidx.activity.g0_2.R0(salt.size))
                baos.write(salt)
            } else {
                baos.write(ZERO_BYTES)
            }
            baos.write(INTEGRITY_LABEL)
        } catch (e: IOException) {
            throw CryptoException(e.message, e)
        }
        val hashingInput = baos.toByteArray()
        // The name comes from the key size alone, so only sizes whose bit count names a digest the
        // installed providers offer succeed. A 20-byte key asks for "SHA-160", which is not among
        // the standard digest names, and the resulting NoSuchAlgorithmException surfaces as
        // CryptoException.
        val hash = try {
            MessageDigest.getInstance("SHA-$hmacLengthBits")
        } catch (e: NoSuchAlgorithmException) {
            throw CryptoException(e.message, e)
        }
        // The digest output is used directly as the key, so for the usual sizes the new key is as
        // long as the input key: 32 bytes in gives 32 bytes out for SHA-256.
        val hmacSymmetricKeyBytes = hash.digest(hashingInput)
        return SecretKeySpec(hmacSymmetricKeyBytes, "HMACSHA$hmacLengthBits")
    }

    /**
     * CachedNames descriptors return their names() directly. Any other descriptor is read by index
     * from 0 up to elementCount, so duplicate element names collapse into one entry and a count of
     * zero gives an empty set.
     */
    @JvmStatic
    fun toSet(descriptor: Descriptor): Set<Any?> = when (descriptor) {
        is CachedNames -> descriptor.names()
        else -> HashSet<Any?>(descriptor.elementCount()).apply {
            for (i in 0 until descriptor.elementCount()) {
                add(descriptor.elementName(i))
            }
        }
    }

    /**
     * Null and empty lists both map to the shared EMPTY_DESCRIPTORS; a non-empty list is copied
     * into a new array in list order.
     */
    @JvmStatic
    fun toDescriptorArray(list: List<Descriptor>?): Array<Descriptor> {
        val nonEmpty = if (list == null || list.isEmpty()) null else list
        return nonEmpty?.toTypedArray() ?: EMPTY_DESCRIPTORS
    }

    /**
     * With null options there is no logger, so a failed load is reported nowhere and the result is
     * simply false.
     */
    @JvmStatic
    fun isClassLoadable(options: io.sentry.e3_2?, name: String?): Boolean {
        return loadClassSafely(name, options?.logger) != null
    }

    /**
     * Returns the loaded class, or null after a caught failure. A missing class goes to the logger
     * at DEBUG, while a native link error or any other throwable goes at ERROR; with a null
     * logger, failures are silent.
     */
    @JvmStatic
    fun loadClassSafely(name: String?, logger: ILogger?): Class<*>? {
        try {
            // Class.forName(String) also initialises the class, so a failing static initialiser
            // lands in the Throwable branch.
            return Class.forName(name)
        } catch (e: ClassNotFoundException) {
            logger?.b(io.sentry.a3_2.DEBUG, "Class not available:" + name, e)
        } catch (e: UnsatisfiedLinkError) {
            logger?.b(io.sentry.a3_2.ERROR, "Failed to load (UnsatisfiedLinkError) " + name, e)
        } catch (e: Throwable) {
            logger?.b(io.sentry.a3_2.ERROR, "Failed to initialize " + name!!, e)
        }
        return null
    }

    /**
     * Builds a style between start and stop at fraction. Numeric and colour properties go through
     * lerp, lerpInt, lerpUnit or lerpColor; all other properties go through SpanStyleHelpers.pick
     * with the same fraction. A value missing on one side is first replaced by a neutral one
     * (NORMAL weight, zero baseline shift, NONE transform and indent, an empty DropShadow), so a
     * property set on only one side still interpolates from that neutral value.
     */
    @JvmStatic
    fun lerpTextStyle(start: TextStyling, stop: TextStyling, fraction: Float): TextStyling {
        val startSpan = start.spanStyling
        val stopSpan = stop.spanStyling
        val startForeground = startSpan.foreground
        val stopForeground = stopSpan.foreground
        val startIsBrush = startForeground is BrushForeground
        // There are three cases. Two non-brush foregrounds interpolate their colours, becoming
        // Unspecified if the mix is UNSPECIFIED. Two brushes pick one brush and interpolate alpha.
        // A brush against a plain colour goes through pick as a whole.
        val foreground: ForegroundStyle = if (!startIsBrush && stopForeground !is BrushForeground) {
            val color = ColorMath.lerpColor(startForeground.color(), stopForeground.color(), fraction)
            if (color != ColorValues.UNSPECIFIED) ColorForeground(color) else ForegroundStyle.Unspecified.INSTANCE
        } else if (startIsBrush && stopForeground is BrushForeground) {
            val brush = SpanStyleHelpers.pick(fraction, (startForeground as BrushForeground).brush, stopForeground.brush) as ShaderPaint
            ForegroundStyle.Factory.fromBrush(Interpolation.lerp(startForeground.alpha(), stopForeground.alpha(), fraction), brush)
        } else {
            SpanStyleHelpers.pick(fraction, startForeground, stopForeground) as ForegroundStyle
        }
        val fontFamily = SpanStyleHelpers.pick(fraction, startSpan.fontFamily, stopSpan.fontFamily) as TypefaceFamily?
        val fontSize = SpanStyleHelpers.lerpUnit(startSpan.fontSize, stopSpan.fontSize, fraction)
        val startWeight = startSpan.fontWeight ?: Weight.NORMAL
        val stopWeight = stopSpan.fontWeight ?: Weight.NORMAL
        // coerceIn keeps the interpolated weight inside 1..1000, even when a fraction outside 0..1
        // extrapolates past either end.
        val fontWeight = Weight(Interpolation.lerpInt(fraction, startWeight.value, stopWeight.value).coerceIn(1, 1000))
        val fontStyle = SpanStyleHelpers.pick(fraction, startSpan.fontStyle, stopSpan.fontStyle) as Slant?
        val fontSynthesis = SpanStyleHelpers.pick(fraction, startSpan.fontSynthesis, stopSpan.fontSynthesis) as Synthesis?
        val fontFeatureSettings = SpanStyleHelpers.pick(fraction, startSpan.fontFeatureSettings, stopSpan.fontFeatureSettings) as String?
        val letterSpacing = SpanStyleHelpers.lerpUnit(startSpan.letterSpacing, stopSpan.letterSpacing, fraction)
        val baselineShift = Interpolation.lerp(
            startSpan.baselineShift?.multiplier ?: 0.0f,
            stopSpan.baselineShift?.multiplier ?: 0.0f,
            fraction
        )
        val startTransform = startSpan.geometricTransform ?: GeometricTransform.NONE
        val stopTransform = stopSpan.geometricTransform ?: GeometricTransform.NONE
        val geometricTransform = GeometricTransform(
            Interpolation.lerp(startTransform.scaleX, stopTransform.scaleX, fraction),
            Interpolation.lerp(startTransform.skewX, stopTransform.skewX, fraction)
        )
        val locales = SpanStyleHelpers.pick(fraction, startSpan.locales, stopSpan.locales) as Locales?
        val background = ColorMath.lerpColor(startSpan.background, stopSpan.background, fraction)
        val decoration = SpanStyleHelpers.pick(fraction, startSpan.decoration, stopSpan.decoration) as Decoration?
        val startShadow = startSpan.shadow ?: DropShadow()
        val stopShadow = stopSpan.shadow ?: DropShadow()
        val shadow = DropShadow(
            ColorMath.lerpColor(startShadow.color, stopShadow.color, fraction),
            GeometryHelpers.offsetOf(
                Interpolation.lerp(OffsetMath.x(startShadow.offset), OffsetMath.x(stopShadow.offset), fraction),
                Interpolation.lerp(OffsetMath.y(startShadow.offset), OffsetMath.y(stopShadow.offset), fraction)
            ),
            Interpolation.lerp(startShadow.blurRadius, stopShadow.blurRadius, fraction)
        )
        // The span platform style is not interpolated. It is null when both sides are null,
        // otherwise start's value, or DEFAULT when only stop has one.
        val platformStyle = if (startSpan.platformStyle == null && stopSpan.platformStyle == null) {
            null
        } else {
            startSpan.platformStyle ?: PlatformSpan.DEFAULT
        }
        val drawStyle = SpanStyleHelpers.pick(fraction, startSpan.drawStyle, stopSpan.drawStyle) as DrawMode?
        val spanStyling = SpanStyling(
            foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
            letterSpacing, BaselineOffset(baselineShift), geometricTransform, locales, background, decoration,
            shadow, platformStyle, drawStyle
        )

        val startParagraph = start.paragraphStyling
        val stopParagraph = stop.paragraphStyling
        // Int-coded properties are wrapped in their value classes so pick receives objects, then
        // unwrapped through value.
        val textAlign = (SpanStyleHelpers.pick(fraction, Alignment(startParagraph.textAlign), Alignment(stopParagraph.textAlign)) as Alignment).value
        val textDirection = (SpanStyleHelpers.pick(fraction, Direction(startParagraph.textDirection), Direction(stopParagraph.textDirection)) as Direction).value
        val lineHeight = SpanStyleHelpers.lerpUnit(startParagraph.lineHeight, stopParagraph.lineHeight, fraction)
        val startIndent = startParagraph.textIndent ?: Indent.NONE
        val stopIndent = stopParagraph.textIndent ?: Indent.NONE
        val textIndent = Indent(
            SpanStyleHelpers.lerpUnit(startIndent.firstLine, stopIndent.firstLine, fraction),
            SpanStyleHelpers.lerpUnit(startIndent.restLine, stopIndent.restLine, fraction)
        )
        val startPlatformParagraph = startParagraph.platformStyle
        val stopPlatformParagraph = stopParagraph.platformStyle
        val platformParagraph = if (startPlatformParagraph == null && stopPlatformParagraph == null) {
            null
        } else {
            val startPlatform = startPlatformParagraph ?: PlatformParagraph.DEFAULT
            val stopPlatform = stopPlatformParagraph ?: PlatformParagraph.DEFAULT
            // The paragraph platform style is rebuilt only when includeFontPadding differs.
            // Otherwise the start platform, or DEFAULT, is returned as is, keeping its
            // emojiSupportMatch even if stop's differs.
            if (startPlatform.includeFontPadding != stopPlatform.includeFontPadding) {
                val emojiSupportMatch = (SpanStyleHelpers.pick(
                    fraction,
                    EmojiMatch(startPlatform.emojiSupportMatch),
                    EmojiMatch(stopPlatform.emojiSupportMatch)
                ) as EmojiMatch).value
                val includeFontPadding = SpanStyleHelpers.pick(fraction, startPlatform.includeFontPadding, stopPlatform.includeFontPadding) as Boolean
                PlatformParagraph(includeFontPadding, emojiSupportMatch)
            } else {
                startPlatform
            }
        }
        val lineHeightStyle = SpanStyleHelpers.pick(fraction, startParagraph.lineHeightStyle, stopParagraph.lineHeightStyle) as LineHeightMode?
        val lineBreak = (SpanStyleHelpers.pick(fraction, LineBreaking(startParagraph.lineBreak), LineBreaking(stopParagraph.lineBreak)) as LineBreaking).value
        val hyphens = (SpanStyleHelpers.pick(fraction, Hyphenation(startParagraph.hyphens), Hyphenation(stopParagraph.hyphens)) as Hyphenation).value
        val textMotion = SpanStyleHelpers.pick(fraction, startParagraph.textMotion, stopParagraph.textMotion) as Motion?
        val paragraphStyling = ParagraphStyling(
            textAlign, textDirection, lineHeight, textIndent, platformParagraph, lineHeightStyle, lineBreak, hyphens, textMotion
        )
        // No platform styling is passed here, whereas applyTextDirection carries
        // current.platformStyling over.
        return TextStyling(spanStyling, paragraphStyling)
    }

    /**
     * Replaces result with the product result × that; both are 4×4 row-major arrays of at least 16
     * floats. All sixteen dot products are computed before any write, because each one reads a
     * whole row of result; writing result[0] early would corrupt the rest of row 0's products.
     */
    @JvmStatic
    fun multiplyMatricesInPlace(result: FloatArray, that: FloatArray) {
        val x = multiplyRowByColumn(result, 0, that, 0)
        val y = multiplyRowByColumn(result, 0, that, 1)
        val z = multiplyRowByColumn(result, 0, that, 2)
        val w = multiplyRowByColumn(result, 0, that, 3)

        val x2 = multiplyRowByColumn(result, 1, that, 0)
        val y2 = multiplyRowByColumn(result, 1, that, 1)
        val z2 = multiplyRowByColumn(result, 1, that, 2)
        val w2 = multiplyRowByColumn(result, 1, that, 3)

        val x3 = multiplyRowByColumn(result, 2, that, 0)
        val y3 = multiplyRowByColumn(result, 2, that, 1)
        val z3 = multiplyRowByColumn(result, 2, that, 2)
        val w3 = multiplyRowByColumn(result, 2, that, 3)

        val x4 = multiplyRowByColumn(result, 3, that, 0)
        val y4 = multiplyRowByColumn(result, 3, that, 1)
        val z4 = multiplyRowByColumn(result, 3, that, 2)
        val w4 = multiplyRowByColumn(result, 3, that, 3)

        // (row from left * column from right)
        result[0] = x
        result[1] = y
        result[2] = z
        result[3] = w
        result[4] = x2
        result[5] = y2
        result[6] = z2
        result[7] = w2
        result[8] = x3
        result[9] = y3
        result[10] = z3
        result[11] = w3
        result[12] = x4
        result[13] = y4
        result[14] = z4
        result[15] = w4
    }

    /**
     * Dot product of row rowInResult of result with column columnInThat of that; row 1, column 2
     * is result[4]*that[2] + result[5]*that[6] + result[6]*that[10] + result[7]*that[14].
     */
    @JvmStatic
    fun multiplyRowByColumn(result: FloatArray, rowInResult: Int, that: FloatArray, columnInThat: Int): Float {
        return result[(rowInResult * 4) + 0] * that[0 + columnInThat] +
            result[(rowInResult * 4) + 1] * that[4 + columnInThat] +
            result[(rowInResult * 4) + 2] * that[8 + columnInThat] +
            result[(rowInResult * 4) + 3] * that[12 + columnInThat]
    }
    
    /**
     * Dispatches on the "object" field. "card" and "source" wrap their parser's result only when
     * it is non-null; "bank_account" wraps the bank-account parser's result directly. No "object"
     * value, or any other value, gives null.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parsePaymentSource(obj: JSONObject): CustomerSource? {
        val objValue = JsonFields.optString(obj, "object") ?: return null
        return when (objValue) {
            "card" -> CardJsonParser.parse(obj)?.let { CustomerCard(it) }
            "source" -> SourceJsonParser.parse(obj)?.let { com.stripe.android.model.a_2(it) }
            "bank_account" -> CustomerBankAccount(BankAccountJsonParser.parse(obj))
            else -> null
        }
    }

    /**
     * Returns a resolved copy of current in which every unset span and paragraph property gets a
     * default and set values pass through unchanged. The span and paragraph platform styles,
     * lineHeightStyle and platformStyling are carried over untouched.
     */
    @JvmStatic
    fun applyTextDirection(current: TextStyling, layoutDirection: WritingDirection): TextStyling {
        val span = current.spanStyling
        val foreground = span.foreground.orElse(DefaultForeground.INSTANCE)
        val fontSize = if (UnitChecks.isUnspecified(span.fontSize)) SpanStyleHelpers.DEFAULT_FONT_SIZE else span.fontSize
        val fontWeight = span.fontWeight ?: Weight.NORMAL
        val fontStyle = Slant(span.fontStyle?.value ?: 0)
        val fontSynthesis = Synthesis(span.fontSynthesis?.value ?: 1)
        val fontFamily = span.fontFamily ?: TypefaceFamily.DEFAULT
        val fontFeatureSettings = span.fontFeatureSettings ?: ""
        val letterSpacing = if (UnitChecks.isUnspecified(span.letterSpacing)) SpanStyleHelpers.DEFAULT_LETTER_SPACING else span.letterSpacing
        val baselineShift = BaselineOffset(span.baselineShift?.multiplier ?: 0.0f)
        val geometricTransform = span.geometricTransform ?: GeometricTransform.NONE
        // Missing locales are taken from the platform locale provider at call time.
        val locales = span.locales ?: LocaleProviders.PLATFORM.current()
        val background = if (span.background == ColorValues.UNSPECIFIED) SpanStyleHelpers.DEFAULT_BACKGROUND else span.background
        val decoration = span.decoration ?: Decoration.NONE
        val shadow = span.shadow ?: DropShadow.NONE
        val drawStyle = span.drawStyle ?: SolidFill.INSTANCE
        val spanStyling = SpanStyling(
            foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
            letterSpacing, baselineShift, geometricTransform, locales, background, decoration, shadow,
            span.platformStyle, drawStyle
        )

        val paragraph = current.paragraphStyling
        // Unset alignment and direction are resolved; the direction follows the layout direction.
        var textAlign = paragraph.textAlign
        // Int.MIN_VALUE marks an unset value here, as it does for direction and hyphens; unset
        // alignment becomes 5.
        if (textAlign == Int.MIN_VALUE) {
            textAlign = 5
        }
        var textDirection = paragraph.textDirection
        // Direction 3 and an unset direction both follow the layout. With layout ordinal 0, 3
        // becomes 4 and unset becomes 1; with ordinal 1 they become 5 and 2. Any other ordinal
        // throws NoWhenBranchMatchedException.
        if (textDirection == 3) {
            textDirection = when (layoutDirection.ordinal) {
                0 -> 4
                1 -> 5
                else -> throw NoWhenBranchMatchedException()
            }
        } else if (textDirection == Int.MIN_VALUE) {
            textDirection = when (layoutDirection.ordinal) {
                0 -> 1
                1 -> 2
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val lineHeight = if (UnitChecks.isUnspecified(paragraph.lineHeight)) ParagraphDefaults.LINE_HEIGHT else paragraph.lineHeight
        val textIndent = paragraph.textIndent ?: Indent.NONE
        // For lineBreak, 0 rather than Int.MIN_VALUE counts as unset and is replaced by
        // LineBreaking.DEFAULT_VALUE; unset hyphens become 1.
        val lineBreak = if (paragraph.lineBreak == 0) LineBreaking.DEFAULT_VALUE else paragraph.lineBreak
        val hyphens = if (paragraph.hyphens == Int.MIN_VALUE) 1 else paragraph.hyphens
        val textMotion = paragraph.textMotion ?: Motion.STATIC
        val paragraphStyling = ParagraphStyling(
            textAlign, textDirection, lineHeight, textIndent, paragraph.platformStyle, paragraph.lineHeightStyle,
            lineBreak, hyphens, textMotion
        )
        return TextStyling(spanStyling, paragraphStyling, current.platformStyling)
    }

    /**
     * Stores the owner as a view tag under the back-pressed dispatcher id, replacing any owner
     * already tagged on that view.
     */
    @JvmStatic
    fun setBackPressedDispatcherOwner(view: View, onBackPressedDispatcherOwner: androidx.activity.e0_2) {
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
    }

    /**
     * A BoxedIncomplete yields its state; anything else, null included, comes back unchanged. If
     * the box's state is null, the elvis falls back to value, so the box itself is returned.
     */
    @JvmStatic
    fun unwrapInlineValue(value: Any?): Any? {
        return (value as? BoxedIncomplete)?.state ?: value
    }

    /**
     * Moves the database files from the default database directory to the no-backup directory.
     * Nothing happens when the main file is absent, so once a move has succeeded, later calls
     * return at once.
     */
    @JvmStatic
    fun migrateWorkDatabase(context: Context) {
        val currentDatabasePath = context.getDatabasePath("androidx.work.workdb")
        if (!currentDatabasePath.exists()) {
            return
        }
        WorkLogger.get().debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory")
        val oldDatabasePath = context.getDatabasePath("androidx.work.workdb")
        val newDatabasePath = File(NoBackupDirectory.IMPL.directory(context), "androidx.work.workdb")
        // Each suffix file is paired with the same suffix on the new path, and the main-file pair
        // is appended last, so the side files move before the main database.
        val migrationPaths = WorkDatabasePaths.SUFFIXES.associate { databaseSuffix ->
            File(oldDatabasePath.path + databaseSuffix) to File(newDatabasePath.path + databaseSuffix)
        } + (oldDatabasePath to newDatabasePath)
        // Files move one by one with renameTo. A missing source is skipped, an existing target
        // only draws a warning before the rename, and a failed rename is logged at debug level
        // without stopping the loop or throwing.
        for ((oldFile, newFile) in migrationPaths) {
            if (oldFile.exists()) {
                if (newFile.exists()) {
                    WorkLogger.get().warning(WorkDatabasePaths.TAG, "Over-writing contents of $newFile")
                }
                val result = if (oldFile.renameTo(newFile)) "Migrated ${oldFile}to $newFile" else "Renaming $oldFile to $newFile failed"
                WorkLogger.get().debug(WorkDatabasePaths.TAG, result)
            }
        }
    }

    // Within each 3-bit group keeps the lowest bit, ORs the upper two bits into the middle one and ANDs them into the top one.
    @JvmStatic
    fun mixBits(value: Int): Int {
        // Bits 30 and 31 lie outside the ten 3-bit groups and pass through unchanged via the
        // 0xc9249249 mask. For the lowest group, 0b100 becomes 0b010, while 0b110 and 0b011 both
        // stay as they are.
        val middleBits = 0x12492492 and value
        val topBits = 0x24924924 and value
        return (value and 0xc9249249.toInt()) or ((topBits shr 1) or middleBits) or ((middleBits shl 1) and topBits)
    }
}
