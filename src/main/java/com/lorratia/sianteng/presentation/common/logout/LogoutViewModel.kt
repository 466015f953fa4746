/*
 * Holds the sign-out work for the logout dialog and reports its completion as a one-shot event on
 * the logout flow.
 */
package com.lorratia.sianteng.presentation.common.logout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.lorratia.sianteng.data.preference.UserPrefs
import com.lorratia.sianteng.data.preference.UserStore
import com.lorratia.sianteng.domain.usecase.AddressPlaceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LogoutViewModel @Inject constructor(
    private val addressPlaceUseCase: AddressPlaceUseCase,
    private val userStore: UserStore,
    private val userPrefs: UserPrefs
) : ViewModel() {

    /**
     * The default channel capacity is rendezvous, so send suspends until a collector takes the
     * value. receiveAsFlow hands each value to only one collector and never replays it.
     */
    private val _logout = Channel<Boolean>()
    val logout: Flow<Boolean> = _logout.receiveAsFlow()

    /**
     * Signs out and clears the session: the stored user, the user preferences and the address
     * history. The event is sent once everything is cleared.
     */
    fun logout() {
        viewModelScope.launch {
            // If any step throws, the steps after it and the send are skipped.
            Firebase.auth.signOut()
            userStore.clear()
            userPrefs.clear()
            addressPlaceUseCase.addressPlaceDelete()
            _logout.send(true)
        }
    }
}
