package app.onboarding4

import androidx.compose.ui.Modifier
import app.cell.model.PrimaryButtonModel
import app.ui.ButtonComposables
import app.ride.ui.DialogHost
import app.ui.decor.LogoModifierFactory
import com.belronex.fleetcars.R
import e1.Alignment
import r0.Composer
import theme.AppColorSet
import theme.AppDimens
import theme.AppTextStyles
import theme.PassengerTheme

fun OnboardingLogo(composer: Composer, changed: Int) {
  val composerImpl = composer.p(-1467683643)
  if (changed == 0 && composerImpl.s()) {
    composerImpl.w()
  } else {
    val modifier = androidx.compose.ui.c_2.b(Modifier.a_2.b, LogoModifierFactory())
    val alignment = Alignment.a_2.e
    x.p0_2.a(
      e2.d_2.a(2131165581, composerImpl),
      "Logo",
      modifier,
      alignment,
      null,
      0.0f,
      null,
      composerImpl,
      3128,
      112
    )
  }
  // The restart scope re-enters this function on recomposition.
  val scope = composerImpl.X()
  if (scope != null) {
    scope.d = { nextComposer: Composer, _: Int ->
      OnboardingLogo(nextComposer, a2.z0_2.z(changed or 1))
    }
  }
}

fun OnboardingRoute(viewModel: OnboardingTermsAndConditionsViewModel, composer: Composer, changed: Int) {
  val composerImpl = composer.p(274619550)
  val checkedValue = o8.b_2.W(viewModel.checkedState, composerImpl).value as Boolean?
  TermsBottomSheet(
    checked = checkedValue ?: false,
    onTermsClick = {
        val url =
          viewModel.termsLoader.get()
        viewModel.errorHandler(url)
      },
    onPrivacyClick = {
        val url =
          viewModel.privacyLoader.get()
        viewModel.errorHandler(url)
      },
    onContinue = {
        viewModel.onSubmit()
    },
    composer = composerImpl,
    changed = 0
  )
  val scope = composerImpl.X()
  if (scope != null) {
    scope.d = { nextComposer: Composer, _: Int ->
        OnboardingRoute(viewModel, nextComposer, a2.z0_2.z(changed or 1))
    }
  }
}

fun TermsBottomSheet(
  checked: Boolean,
  onTermsClick: () -> Unit,
  onPrivacyClick: () -> Unit,
  onContinue: () -> Unit,
  composer: Composer,
  changed: Int
) {
  val composerImpl = composer.p(1852023315)
  var i =
    if ((changed and 14) == 0) (if (composerImpl.c(checked)) 4 else 2) or changed else changed
  if ((changed and 112) == 0) {
    i = i or (if (composerImpl.k(onTermsClick)) 32 else 16)
  }
  if ((changed and 896) == 0) {
    i = i or (if (composerImpl.k(onPrivacyClick)) 256 else 128)
  }
  val dirty =
    if ((changed and 7168) == 0) i or (if (composerImpl.k(onContinue)) 2048 else 1024) else i
  if ((dirty and 5851) == 1170 && composerImpl.s()) {
    composerImpl.w()
  } else {
    val base = Modifier.a_2.b
    val baseModifier = androidx.compose.foundation.layout.g_2.g(base)
    composerImpl.e(41216666)
    val colors = composerImpl.t(PassengerTheme.LocalPassengerColors) as AppColorSet
    composerImpl.T(false)
    val modifier = bc.b_2.r(baseModifier, colors.backdrop())
    val alignment = Alignment.a_2.m
    composerImpl.e(-483455358)
    val measurePolicy =
        b0.o_2.a(
            b0.d_2.c,
            alignment,
            composerImpl
        )
    composerImpl.e(-1323940314)
    val compoundKeyHash = composerImpl.P
    val localMap = composerImpl.O()
    val nodeConstructor = z1.e_2.a_2.b_5
    val materializer =
        x1.r_2.b(
            modifier
        )
    if (composerImpl.a !is r0.d_2) {
        b9.d_2.R()
        throw NullPointerException()
    } else {
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.A()
        }
        f4.a_2.K(composerImpl, measurePolicy, z1.e_2.a_2.f_4)
        f4.a_2.K(composerImpl, localMap, z1.e_2.a_2.e_4)
        val setCompoundHash = z1.e_2.a_2.i
        if (composerImpl.O || composerImpl.f() != compoundKeyHash) {
            androidx.activity.f0_2.i(
                compoundKeyHash,
                composerImpl,
                compoundKeyHash,
                setCompoundHash
            )
        }
        androidx.fragment.app.a_2.j(
            0,
            materializer,
            r0.t2_2(
                composerImpl
            ),
            composerImpl,
            2058660585
        )
        androidx.compose.foundation.layout.b_2.a(
            androidx.appcompat.widget.d_2.q(
                base,
                0.3f
            ),
            composerImpl
        )
        OnboardingLogo(composerImpl, 0)
        androidx.compose.foundation.layout.b_2.a(
            androidx.appcompat.widget.d_2.q(
                base,
                0.7f
            ),
            composerImpl
        )
        composerImpl.T(false)
        composerImpl.T(true)
        composerImpl.T(false)
        composerImpl.T(false)
    }
    DialogHost.BottomSheetDialog(
        NoOpBooleanCallback,
        z0.b_2.b(
            composerImpl,
            2116934252,
            { _: b0.j_2, contentComposer: Composer, flags: Int ->
                if ((flags and 81) == 16 && contentComposer.s()) {
                    contentComposer.w()
                } else {
                    TermsContent(
                        checked = checked,
                        onTermsClick = onTermsClick,
                        onPrivacyClick = onPrivacyClick,
                        onContinue = onContinue,
                        composer = contentComposer,
                        changed = (dirty and 14) or (dirty and 112) or (dirty and 896) or (dirty and 7168)
                    )
                }
            }
        ),
        composerImpl,
        54
    )
  }
  val scope = composerImpl.X()
  if (scope != null) {
    scope.d = { nextComposer: Composer, _: Int ->
        TermsBottomSheet(checked, onTermsClick, onPrivacyClick, onContinue, nextComposer, a2.z0_2.z(changed or 1))
    }
  }
}

fun TermsText(onTermsClick: () -> Unit, onPrivacyClick: () -> Unit, composer: Composer, changed: Int) {
  val composerImpl = composer.p(1246536821)
  var dirty = changed
  if ((changed and 14) == 0) {
    dirty = (if (composerImpl.k(onTermsClick)) 4 else 2) or changed
  }
  if ((changed and 112) == 0) {
    dirty = dirty or if (composerImpl.k(onPrivacyClick)) 32 else 16
  }
  if ((dirty and 91) == 18 && composerImpl.s()) {
    composerImpl.w()
  } else {
    val appName = bc.d_2.x(R.string.app_name, composerImpl)
    val termsLink = bc.d_2.x(R.string.onboarding_term_conditions_description_link, composerImpl)
    val privacyLink = bc.d_2.x(R.string.onboarding_privacy_policy_description_link, composerImpl)
    val description = bc.d_2.y(
      R.string.onboarding_term_conditions_description,
      arrayOf<Any>(appName, termsLink, privacyLink),
      composerImpl
    )
    val builder = h2.b_2.a_2()
    builder.c(description)
    // Both links inside the description are underlined.
    val underline = s2.i_2.c
    val termsStyle = h2.t_2(
        0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
        underline, null, 61439
    )
    val termsStart =
        description.indexOf(termsLink)
    val termsIndex = description.indexOf(termsLink)
    builder.a(
        termsStyle, termsStart, termsLink.length + termsIndex
    )
    val privacyStyle =
      h2.t_2(
        0L,
        0L,
        null,
        null,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        0L,
        underline,
        null,
        61439
    )
    val privacyStart =
        description.indexOf(privacyLink)
    val privacyIndex = description.indexOf(privacyLink)
    builder.a(privacyStyle, privacyStart, privacyLink.length + privacyIndex)
    val annotated = builder.h()
    val modifier = androidx.compose.foundation.layout.g_2.g(Modifier.a_2.b)
    composerImpl.e(71937340)
    val textStyles = AppTextStyles.body
    composerImpl.T(false)
    val bodyStyle = AppTextStyles.body.regular
    composerImpl.e(41216666)
    val colors = composerImpl.t(PassengerTheme.LocalPassengerColors) as AppColorSet
    composerImpl.T(false)
    val textStyle = h2.z_2.a(0, 16777214, colors.text(), 0L, 0L, 0L, null,
        bodyStyle, null, null, null
    )
    val keys = arrayOf<Any>(description, termsLink, onTermsClick, privacyLink, onPrivacyClick)
    composerImpl.e(-568225417)
    var invalid = false
    for (index in 0 until 5) {
      invalid = invalid or composerImpl.H(keys[index])
    }
    var onTextClick = composerImpl.f()
    if (invalid || onTextClick == Composer.a_2.a) {
      onTextClick = { offset: Int ->
        val termsFrom = description.indexOf(termsLink)
        val termsAt = description.indexOf(termsLink)
        if (offset < termsLink.length + termsAt && termsFrom <= offset) {
          onTermsClick()
        } else {
          val privacyFrom = description.indexOf(privacyLink)
          val privacyAt = description.indexOf(privacyLink)
          if (offset < privacyLink.length + privacyAt && privacyFrom <= offset) {
            onPrivacyClick()
          }
        }
      }
      composerImpl.B(onTextClick)
    }
    composerImpl.T(false)
    j0.j_2.a(annotated, modifier, textStyle, false, 0, 0, null, onTextClick as (Int) -> Unit, composerImpl, 48, 120)
  }
  val scope = composerImpl.X()
  if (scope != null) {
    scope.d = { nextComposer: Composer, _: Int ->
        TermsText(onTermsClick, onPrivacyClick, nextComposer, a2.z0_2.z(changed or 1))
    }
  }
}

fun TermsContent(
  checked: Boolean,
  onTermsClick: () -> Unit,
  onPrivacyClick: () -> Unit,
  onContinue: () -> Unit,
  composer: Composer,
  changed: Int
) {
  val composerImpl = composer.p(-1974375558)
  var i5 = if ((changed and 14) == 0) (if (composerImpl.c(checked)) 4 else 2) or changed else changed
  if ((changed and 112) == 0) {
    i5 = i5 or (if (composerImpl.k(onTermsClick)) 32 else 16)
  }
  if ((changed and 896) == 0) {
    i5 = i5 or (if (composerImpl.k(onPrivacyClick)) 256 else 128)
  }
  if ((changed and 7168) == 0) {
    i5 = i5 or (if (composerImpl.k(onContinue)) 2048 else 1024)
  }
  if ((i5 and 5851) == 1170 && composerImpl.s()) {
    composerImpl.w()
  } else {
    val base = Modifier.a_2.b
    composerImpl.e(41216666)
    val colors = composerImpl.t(PassengerTheme.LocalPassengerColors) as AppColorSet
    composerImpl.T(false)
    val modifier = androidx.compose.foundation.c_2.c(base, colors.surface())
    composerImpl.e(-483455358)
    val measurePolicy =
        b0.o_2.a(
            b0.d_2.c,
            Alignment.a_2.l,
            composerImpl
        )
    composerImpl.e(-1323940314)
    val compoundKeyHash = composerImpl.P
    val localMap = composerImpl.O()
    val nodeConstructor =
      z1.e_2.a_2.b_5
    val materializer =
        x1.r_2.b(
            modifier
        )
    if (composerImpl.a !is r0.d_2) {
        b9.d_2.R()
        throw NullPointerException()
    } else {
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.A()
        }
        f4.a_2.K(composerImpl, measurePolicy, z1.e_2.a_2.f_4)
        f4.a_2.K(composerImpl, localMap, z1.e_2.a_2.e_4)
        val setCompoundHash = z1.e_2.a_2.i
        if (composerImpl.O || composerImpl.f() != compoundKeyHash) {
            androidx.activity.f0_2.i(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundHash)
        }
        androidx.fragment.app.a_2.j(0, materializer, r0.t2_2(composerImpl), composerImpl, 2058660585)
        val title = bc.d_2.x(R.string.onboarding_TC_title, composerImpl)
        composerImpl.e(71937340)
        val textStyles = AppTextStyles.body
        composerImpl.T(false)
        m0.n8_2.b(title, null, 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0,
            false, 0, 0, null, AppTextStyles.heading.title, composerImpl, 0, 0, 65534)
        val spacing = AppDimens.sectionSpacing
        androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.g_2.h(base, spacing), composerImpl)
        val shifted = i5 shr 3
        TermsText(onTermsClick, onPrivacyClick, composerImpl, (shifted and 112) or (shifted and 14))
        val buttonModifier = a2.x3_2.a(
            androidx.compose.foundation.layout.f_2.i(
                androidx.compose.foundation.layout.g_2.g(base),
                0.0f, spacing, 0.0f, 0.0f, 13
            ),
            "OnboardingTermsAndConditionsContinueButton"
        )
        val continueLabel = bc.d_2.x(R.string.continue_button_input, composerImpl)
        composerImpl.e(1157296644)
        val continueChanged =
          composerImpl.H(onContinue)
        var onClick = composerImpl.f()
        if (continueChanged || onClick == Composer.a_2.a) {
            onClick = ContinueCallback(onContinue)
            composerImpl.B(onClick)
        }
        composerImpl.T(false)
        ButtonComposables.PrimaryButton(
            buttonModifier,
            PrimaryButtonModel(
                continueLabel,
                null,
                checked,
                false,
                onClick as () -> Unit,
                26
            ),
            null, null, false, false, composerImpl, 6, 60
        )
        androidx.appcompat.widget.k0_2.g(composerImpl, false, true, false, false)
    }
  }
  val scope = composerImpl.X()
  if (scope != null) {
    scope.d = TermsContentUpdater(checked, onTermsClick, onPrivacyClick, onContinue, changed)
  }
}

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
