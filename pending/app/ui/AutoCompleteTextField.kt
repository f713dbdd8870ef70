/*
 * Provides three hoisted-state text inputs styled from the app theme; none keeps its own copy of
 * the text, so every edit goes out through onValueChange and comes back as value.
 * AutoCompleteTextField puts a TextFieldWithClearButton above a DropdownMenu, measures the field
 * on each layout so the menu matches its width, and opens the menu whenever the caller's
 * suggestion list is non-empty. A chosen suggestion goes through the same onValueChange as typed
 * text. ValidatedTextField wraps a Material TextField and adds a warning icon and an animated
 * message in the error state. TextFieldWithClearButton draws a BasicTextField with a custom
 * decoration: a hint, scrolling into view on focus, and either a caller-supplied trailing icon or
 * a clear icon.
 */
package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties
import com.belronex.fleetcars.R
import kotlinx.coroutines.launch
import theme.AppDimens
import theme.AppTextStyles
import theme.PassengerTheme

/**
 * The menu has no open flag of its own: it is shown exactly while suggestions is non-empty, so
 * onDismissRequest and picking an item close it only if the caller then passes an empty list. The
 * clear icon only calls onDismiss and does not change the text itself.
 */
@Composable
fun AutoCompleteTextField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    suggestions: List<String>,
    modifier: Modifier=Modifier,
    onDismiss: (() -> Unit)? = null,
    fieldModifier :Modifier=Modifier,
    singleLine: Boolean=false,
    isError : Boolean=false,
    isEnable: Boolean=true,
    focusRequester: FocusRequester=FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onDismissRequest: () -> Unit = { }
){
    // Starts at Size.Zero, so the first frame gives the menu a width of 0dp; the write in
    // onGloballyPositioned updates this state, and the next recomposition applies the real width.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }
    val density = LocalDensity.current
    // Get the View to access screen dimensions
    val view = LocalView.current
    // view.height is in pixels, so it has to go through density before it can be used as a dp
    // limit.
    val screenHeight = view.height
    // One third of the view height, e.g. 2400px / 3 = 800px, which is about 266.7dp at density 3.
    val menuMaxHeight = with(density) { (screenHeight / 3f).toDp() }
    Column(modifier = modifier) {

        TextFieldWithClearButton(
            value = value,
            hint = hint,
            onValueChange = { onValueChange(it) },
            modifier = fieldModifier
                .onGloballyPositioned { coordinates ->
                    textFieldSize = coordinates.size.toSize()
                },
            singleLine=singleLine,
            isEnable = isEnable,
            isError=isError,
            focusRequester = focusRequester,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            onClear = {onDismiss?.invoke() },

        )
        // Converts the measured pixel width to dp for Modifier.width, e.g. 1080px at density 2.75
        // gives about 392.7dp.
        val width=with(density){
            textFieldSize.width.toDp()
        }
        // With focusable = false the popup does not take focus, so the keyboard and cursor stay in
        // the text field while the list is shown and the user keeps typing.
        DropdownMenu(
            expanded = suggestions.isNotEmpty(),
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .width(width) // Set the width here
                .sizeIn(maxHeight = menuMaxHeight)
                .border(width = 1.dp,
                    color = PassengerTheme.colors.surface,
                    shape = RectangleShape)
                .background(PassengerTheme.colors.error),
            properties = PopupProperties(
                focusable = false,
            )
        ) {
            // With three suggestions, dividers are drawn only after indices 0 and 1, so no line
            // trails the last item.
            suggestions.forEachIndexed { index, suggestion ->
                DropdownMenuItem(
                    onClick = { onValueChange(suggestion) }
                ) {
                    Text(suggestion)
                }

                // Add a divider after each item except the last one
                if (index < suggestions.size - 1) {
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = PassengerTheme.colors.surface
                    )
                }
            }
        }
    }
}

/**
 * The error line appears only when isError is true and errorText has non-blank content; isError
 * with no message shows just the warning icon. The trailing Spacer is always added, so stacked
 * fields keep the same gap whether or not an error is shown.
 */
@Composable
fun ValidatedTextField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier=Modifier,
    singleLine : Boolean=true,
    isError : Boolean=false,
    errorText : String?=null,
    isEnable :  Boolean=true,
    keyboardOptions: KeyboardOptions= KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    Column( modifier = modifier ) {
        TextField(
            value = value,
            onValueChange = { onValueChange(it) },
            label = {
                Text(hint, overflow = TextOverflow.Ellipsis, maxLines = 1)
            },
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            modifier = Modifier.fillMaxWidth(),
            enabled = isEnable,
            trailingIcon = {
                if (isError) {
                    Icon(Icons.Filled.Warning, "error", tint = PassengerTheme.colors.divider)
                }
            },
             colors = TextFieldDefaults.textFieldColors(
                 focusedIndicatorColor = PassengerTheme.colors.primary,
                 textColor = PassengerTheme.colors.textPrimary
             ),
             singleLine = singleLine
        )
        // isNullOrBlank also smart-casts errorText to non-null here, so AnimatedContent gets a
        // plain String, and a change of message animates from the old text to the new one.
        if (isError && !errorText.isNullOrBlank()){
            AnimatedContent(targetState = errorText, label = "") { text ->
                Text(text = text, color = PassengerTheme.colors.error)
            }
        }
        Spacer(modifier = Modifier.height(AppDimens.sizeSpacerGap))
    }
}

/**
 * The opt-in is for the BringIntoViewRequester API used below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TextFieldWithClearButton(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier=Modifier,
    onClear: (() -> Unit)?=null,
    singleLine : Boolean=false,
    isError : Boolean=false,
    isEnable :  Boolean=true,
    showTrailingIcon: Boolean=false,
    trailingIcon :  (@Composable (() -> Unit))?=null,
    backgroundColor: Color = PassengerTheme.colors.error,
    focusRequester: FocusRequester=FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // Each of these values flips on isError: the background, border, cursor, hint and clear-icon
    // colours change. The typed text always uses MaterialTheme onSurface, so it does not follow
    // the error state.
    val color = if (!isError) backgroundColor else PassengerTheme.colors.focus
    val containerColor = if (!isError )  PassengerTheme.colors.surface else PassengerTheme.colors.divider
    val indicatorColor = if (!isError) SolidColor(MaterialTheme.colors.primary) else SolidColor(PassengerTheme.colors.divider)
    val labelColor = if (!isError) PassengerTheme.colors.secondary else PassengerTheme.colors.onSecondary
    val textColor = if (!isError) PassengerTheme.colors.onBackground else PassengerTheme.colors.secondary
    // Remembered so the same requester stays attached to the modifier across recompositions;
    // bringIntoView suspends, which is why a composition-scoped coroutine scope is also kept.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .border(width = 1.dp, color = containerColor, shape = MaterialTheme.shapes.small)
            .focusRequester(focusRequester)
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusChanged {
                // Only gaining focus triggers the request; losing focus does nothing. The effect
                // is that a field inside a scrollable parent is scrolled into view when it is
                // tapped or focused through focusRequester.
                if (it.isFocused){
                    coroutineScope.launch {
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            },
        enabled = isEnable,
        textStyle = AppTextStyles.body.copy(color = MaterialTheme.colors.onSurface),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        cursorBrush = indicatorColor,
        decorationBox = { innerTextField ->
            Box(
                contentAlignment = Alignment.CenterStart,
                modifier = Modifier
                    .background(color = color, shape = PassengerTheme.shapes.textField)
                    .padding(
                        horizontal = AppDimens.paddingFieldHorizontal,
                        vertical = AppDimens.paddingFieldVertical
                    )
                    .fillMaxWidth()

            ) {
                // Hint is shown until some text has been entered
                val textContent: @Composable () -> Unit = {
                    if (value.isEmpty()) {
                        // The hint sits in the same Box as innerTextField and is composed first,
                        // so the cursor and text draw over it. It disappears as soon as value has
                        // at least one character. maxLines follows singleLine so a long hint
                        // cannot make a single-line field taller.
                        Text(
                            text = hint,
                            color = labelColor,
                            maxLines = if (singleLine) 1 else Int.MAX_VALUE
                        )
                    }
                    innerTextField()
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                ) {
                    // weight(1f) lets the text area take all of the row's remaining width.
                    Box(
                        modifier = Modifier.weight(1f)
                    ) {
                        textContent()
                    }
                }
                // showTrailingIcon takes priority: when it is true, the clear icon is never drawn,
                // even if trailingIcon is null and nothing appears.
                if (showTrailingIcon){
                    trailingIcon?.invoke()
                }else if (onClear != null && value.isNotEmpty() && isEnable) {
                    // The clear icon needs three things: a non-null onClear, non-empty text and an
                    // enabled field. The click has its own remembered interaction source and an
                    // unbounded ripple of radius sizeXlPlus, so the ripple can spread past the
                    // small icon. Role.Button marks it as a button for accessibility services.
                    val clearIconModifier = Modifier
                        .padding(start = AppDimens.paddingClearButton)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(bounded = false, radius = AppDimens.sizeXlPlus),
                            role = Role.Button,
                            onClick = onClear
                        )
                    Box(contentAlignment = Alignment.CenterEnd, modifier = clearIconModifier) {
                        // The tint comes from textColor, so the icon switches colour with the
                        // error state.
                        Icon(
                            painter = painterResource(R.drawable.ic_clear),
                            contentDescription = null,
                            modifier = Modifier.size(AppDimens.sizeIcon),
                            tint = textColor
                        )
                    }
                }
            }
        }
    )
}
