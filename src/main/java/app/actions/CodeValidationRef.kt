/*
 * Two-argument callback that forwards a DomainPairingInfo and a String, in that order, to
 * PairingScreen.showPairingInfo on w; the call runs synchronously and returns Unit.
 */
package app.actions

import com.belronex.core.domain.model.pairing.DomainPairingInfo
import app.navigation.PairingCoordinatorImpl
import app.navigation2.PairingScreen
import zz.i_2

class CodeValidationRef(
    receiver: PairingCoordinatorImpl,
) : i_2(2, receiver, PairingScreen::class.java, "goToCodeValidation", "goToCodeValidation(Lcom/belronex/core/domain/model/pairing/DomainPairingInfo;Ljava/lang/String;)V"),
    Function2<DomainPairingInfo, String, Unit> {
    override fun invoke(p1: DomainPairingInfo, p2: String): Unit = (w as PairingScreen).showPairingInfo(p1, p2)
}
