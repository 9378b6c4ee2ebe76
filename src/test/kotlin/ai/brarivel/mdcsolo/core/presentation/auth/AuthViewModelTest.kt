/*
 * Drives the auth view model against a local backend that the base class starts. It covers sign-up
 * with code verification, account deletion, form validation messages and social sign-in. Each test
 * judges the session through three sources at once: the view model, the stored access token and
 * the first user row in the database. Standard output is captured from construction, so the
 * verification code printed during sign-up can be read back. tearDown restores the real stream and
 * clears the sign-in system property.
 */
package ai.brarivel.mdcsolo.core.presentation.auth

import ai.brarivel.mdcsolo.core.data.local.AppSettings
import ai.brarivel.mdcsolo.core.presentation.UiState
import ai.brarivel.mdcsolo.presentation.AppTest
import ai.brarivel.mdcsolo.presentation.profil.ProfilSayaViewModel
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get

class AuthViewModelTest : AppTest(backend = true) {
    /**
     * Kept so tearDown can put back the real stream, because the next field replaces it as soon as
     * the test instance is built.
     */
    private val stdout = System.out
    /** The backend stand-in prints each verification code in place of sending an e-mail. */
    private val printed = ByteArrayOutputStream().also { System.setOut(PrintStream(it, true)) }

    private val settings by lazy { get<AppSettings>() }
    private val viewModel by lazy { get<AuthViewModel>() }

    @After
    fun tearDown() {
        System.setOut(stdout)
        System.clearProperty("signin.account")
    }

    /**
     * Reads the three session signals together so one assertion can compare them. An empty token
     * and a null user row mean nobody is signed in.
     */
    private fun signedIn() = Triple(
        viewModel.isLoggedIn(),
        settings.getString("access_token", ""),
        runBlocking { db.userDao.observeFirst().first() },
    )

    @Test
    fun signUpIsVerifiedByTheEmailedCodeAndDeletingTheAccountSignsOut() = runBlocking {
        viewModel.onNameChange("Budi Santoso")
        // The padded address is expected to be trimmed, since the code is later looked up and the
        // user stored under the address without spaces.
        viewModel.onEmailChange(" budi@example.com ")
        viewModel.onPasswordChange("rahasia1")
        // join waits for the launched job, so the form state read next reflects the finished
        // request.
        viewModel.signUpWithEmail().join()
        assertTrue(viewModel.formState.value.requiresVerification)
        assertFalse(viewModel.isLoggedIn())

        // Takes the six digits printed after the address. The !! fails the test if no code was
        // printed.
        val code = Regex("budi@example.com: (\\d{6})").find(printed.toString())!!.groupValues[1]
        viewModel.onVerificationCodeChange(code)
        viewModel.verifyCode().join()
        // The cast fails the test unless verification ended in Success.
        val user = (viewModel.uiState.value as UiState.Success).data
        val (loggedIn, token, stored) = signedIn()
        assertTrue(loggedIn)
        assertTrue(token.isNotBlank())
        assertEquals(user.id, settings.getInt("logged_in_user_id", -1))
        assertEquals("Budi Santoso" to "budi@example.com", stored?.name to stored?.email)
        // A plain e-mail sign-up is expected to leave the role unset.
        assertNull(stored?.role)

        // Hapus Akun as the profile screen wires it: delete on the server, then log out.
        val profil = get<ProfilSayaViewModel>()
        // Completed inside the deletion callback, so the test can wait for that callback without
        // polling.
        val deleted = CompletableDeferred<Unit>()
        profil.deleteAccount { viewModel.logout(); deleted.complete(Unit) }
        withTimeout(10_000) {
            deleted.await()
            // Waiting for the Error state lets the logout settle before the session is checked
            // below.
            viewModel.uiState.first { it is UiState.Error }
        }
        assertEquals(Triple(false, "", null), signedIn())
        assertEquals(-1, settings.getInt("logged_in_user_id", -1))
    }

    @Test
    fun blankFieldsAndAWrongPasswordShowTheirMessagesAndSignNobodyIn() = runBlocking {
        viewModel.onEmailChange("budi@example.com")
        // Only the e-mail is set, so sign-in must report its missing-fields message.
        viewModel.signInWithEmail().join()
        assertEquals("Email dan password harus diisi", viewModel.error.value)
        viewModel.signUpWithEmail().join()
        assertEquals("Nama, email, dan password harus diisi", viewModel.error.value)
        // A three-digit code is rejected before verification.
        viewModel.onVerificationCodeChange("123")
        viewModel.verifyCode().join()
        assertEquals("Kode verifikasi harus 6 digit", viewModel.error.value)
        // The captured output must not contain a verification-code message, so none of the invalid
        // attempts above sent a code.
        assertFalse(printed.toString().contains("Kode verifikasi untuk"))

        // With both sign-in fields now filled, the wrong password must produce the credentials
        // message and leave every session signal empty.
        viewModel.onPasswordChange("salah")
        viewModel.signInWithEmail().join()
        assertEquals("Email atau kata sandi salah", viewModel.error.value)
        assertEquals(Triple(false, "", null), signedIn())
    }

    @Test
    fun googleSignInSavesTheSetAccountWithItsRoleAndNoAccountIsACancel() = runBlocking {
        // An empty account behaves as a cancel: the state stays Loading and no error is set.
        System.setProperty("signin.account", "")
        viewModel.signInWithSocial().join()
        assertEquals(UiState.Loading, viewModel.uiState.value)
        assertNull(viewModel.error.value)

        // The example data makes this account an admin.
        System.setProperty("signin.account", "pengurus@example.com")
        viewModel.signInWithSocial().join()
        val (loggedIn, token, stored) = signedIn()
        assertTrue(loggedIn && token.isNotBlank())
        assertEquals("pengurus@example.com" to "GOOGLE", stored?.email to stored?.authProvider)
        // The role is expected both in the stored user row and on the view model.
        assertEquals("admin" to "admin", stored?.role to viewModel.userRole)
    }
}
