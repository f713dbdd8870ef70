/*
 * Hosts the user profile screen as Compose content inside a fragment. Unlike the other profile
 * fragments, it starts no loading in onCreateView. Its only view model call is onRetry, made on
 * each resume, which comes after view creation in the fragment lifecycle.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import app.profile2.UserProfileHiltBase
import app.profile2.UserProfileScreen
import app.profile2.UserProfileViewModel

@AndroidEntryPoint
class UserProfileFragment :
    UserProfileHiltBase<UserProfileViewModel>(UserProfileViewModel::class.java)  {


    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The value returned by super.onCreateView is discarded, and the ComposeView built here
        // becomes the fragment's view.
        return ComposeView(requireContext()).apply {
            setContent {
                UserProfileScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }




    }
