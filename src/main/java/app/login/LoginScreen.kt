/*
 * Renders the login screen from the view model's loading and error LiveData, both treated as false
 * until they first emit. It centres the app name and subtitle. While loading, a progress indicator
 * takes the button's place. Otherwise an error message appears above the button after a failed
 * attempt, and the button's label changes from sign in to retry. Tapping the button calls signIn.
 */
package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belronex.fleetcars.R

@Composable
fun LoginScreen(viewModel: LoginViewModel) {
    val loading by viewModel.loadingState.observeAsState(false)
    val error by viewModel.errorState.observeAsState(false)
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(R.string.app_name), style = MaterialTheme.typography.headlineLarge)
            Text(text = stringResource(R.string.login_subtitle), style = MaterialTheme.typography.bodyLarge)
            // While loading, neither the error nor the button is shown, so no tap reaches signIn
            // until loading clears.
            if (loading) {
                CircularProgressIndicator()
            } else {
                if (error) {
                    Text(text = stringResource(R.string.login_error_message), color = MaterialTheme.colorScheme.error)
                }
                Button(onClick = { viewModel.signIn() }) {
                    Text(text = stringResource(if (error) R.string.login_retry else R.string.login_sign_in))
                }
            }
        }
    }
}
