/*
 * Chains a Firebase sign-in result into the app's own login and exposes both as one-shot event
 * streams. Each Channel is rendezvous by default, so send suspends until a collector takes the
 * value. receiveAsFlow gives each value to a single collector and replays nothing.
 */
package com.lorratia.sianteng.presentation.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseUser
import com.lorratia.sianteng.data.remote.request.UserLoginRequest
import com.lorratia.sianteng.data.remote.request.toUserLoginRequest
import com.lorratia.sianteng.domain.model.User
import com.lorratia.sianteng.domain.usecase.LoginUseCase
import com.lorratia.sianteng.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase
) : ViewModel() {
    internal val _firebaseAuth = Channel<Resource<FirebaseUser>>()
    val firebaseAuth: Flow<Resource<FirebaseUser>> = _firebaseAuth.receiveAsFlow()

    private val _login = Channel<Resource<User>>()
    val login: Flow<Resource<User>> = _login.receiveAsFlow()

    fun firebaseAuth(state: Resource<FirebaseUser>) {
        viewModelScope.launch {
            // login only launches a collection and returns, so the backend request starts before
            // send waits for the UI to take the auth event. Each success call starts one more
            // collection.
            if (state is Resource.Success) login(state.data.toUserLoginRequest())
            _firebaseAuth.send(state)
        }
    }

    private fun login(data: UserLoginRequest) {
        // Forwarding runs in viewModelScope, so it stops when the ViewModel is cleared.
        loginUseCase(data).onEach {
            _login.send(it)
        }.launchIn(viewModelScope)
    }
}
