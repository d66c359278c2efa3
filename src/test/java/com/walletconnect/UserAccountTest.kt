package com.walletconnect

import android.content.Context
import androidx.room.Room
import com.google.gson.JsonParser
import com.ixmerex.data.local.AppDataBase
import com.ixmerex.data.local.SharedPrefManager
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.wallet.login.UserViewModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode

/** Login, Google sign-in and sign-up against a local exchange and wallet backend. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // Conscrypt has no native library for this machine (linux-aarch64)
class UserAccountTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * An in-memory database, so each test instance starts with no users. Main-thread queries are
     * allowed so Room does not refuse calls made on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDataBase::class.java).allowMainThreadQueries().build()
    /**
     * Registered before any test runs, because a successful login goes on to fetch the profile
     * with the new key.
     */
    private val server = FakeHttp().reply("/users/profile", """{"status":"ok","profile":{}}""")
    private val tokens = FakeHttp.plainEncryptSharedPref(context)
    private val repository = UserRepositoryImpl(context, db, tokens, SharedPrefs(SharedPrefManager(context), context), server.api())

    init {
        System.setProperty("ixmerex.exchange.base", server.base)
        System.setProperty("ixmerex.backend.base", server.base)
        // Starts every test with no stored key, so a null read afterwards means the call stored
        // nothing.
        tokens.setUserToken(null)
    }

    @After
    fun close() {
        // Cleared so that later tests in the same JVM do not send requests to this server after it
        // is closed.
        System.clearProperty("ixmerex.exchange.base")
        System.clearProperty("ixmerex.backend.base")
        server.close()
        db.close()
    }

    @Test
    fun loginSendsTheCodeAsXTotpAndStoresTheReturnedKey() {
        server.reply("/auth/login/", """{"status":"success","key":"k-123"}""")
        // A null field is dropped from the request: the body expected below has no captcha key.
        val fields = hashMapOf<String, String?>("username" to "a@b.c", "password" to "pw", "client" to "android",
            "remember" to "yes", "captchaType" to "recaptcha", "captcha" to null)

        val result = awaitValue(UserViewModel(UserRepository(repository)).login("123456", fields)) { it is Result.Success }

        val login = server.request("/auth/login/")
        assertEquals("POST", login.method)
        // The code travels only in the x-totp header; it is not among the posted fields.
        assertEquals("123456", login.headers["x-totp"])
        assertEquals(JsonParser.parseString("""{"username":"a@b.c","password":"pw","client":"android","remember":"yes","captchaType":"recaptcha"}"""),
            JsonParser.parseString(login.body))
        assertTrue((result as Result.Success).data.contains("k-123"))
        assertEquals("k-123", tokens.getUserToken())
        // The key is sent back in the form "token <key>": after "k-123" is stored, the profile
        // request carries "token k-123".
        assertEquals("token k-123", server.await("/users/profile").headers["authorization"])
    }

    @Test
    fun aRefusedLoginIsAnErrorAndStoresNoKey() {
        // A 400 answer must end in Error and leave the key unset.
        server.reply("/auth/login/", """{"non_field_errors":["bad"]}""", code = 400)
        val result = awaitValue(UserViewModel(UserRepository(repository)).login("1", hashMapOf("username" to "x", "password" to "y")))
        assertTrue(result is Result.Error)
        assertEquals(null, tokens.getUserToken())
        // a refused Google sign-in ends in an error too, not in Loading
        server.reply("/auth/google/", """{"status":"failed","code":"InvalidToken"}""", code = 400)
        assertTrue(awaitValue(UserViewModel(UserRepository(repository)).googleSignIn(mapOf("token" to "bad"))) is Result.Error)
        assertEquals(null, tokens.getUserToken())
    }

    @Test
    fun googleSignInPostsTheIdTokenToTheBackendAndStoresTheKey() {
        server.reply("/auth/google/", """{"key":"g-9"}""")
        val result = awaitValue(UserViewModel(UserRepository(repository)).googleSignIn(mapOf("token" to "id-token", "remember" to "yes")))

        assertTrue(result is Result.Success)
        assertEquals(JsonParser.parseString("""{"token":"id-token","remember":"yes"}"""), JsonParser.parseString(server.request("/auth/google/").body))
        assertEquals("g-9", tokens.getUserToken())
    }

    @Test
    fun signUpPostsTheRegistrationFieldsAndReportsARefusal() = runBlocking {
        server.reply("/auth/registration/", """{"email":["invalid"]}""", code = 400)
        val fields = mapOf("email" to "a@b.c", "username" to "a@b.c", "password1" to "pw", "password2" to "pw",
            "referrerCode" to "2558804", "captcha" to "cap", "client" to "android")

        val states = UserRepository(repository).api.register(fields).toList()

        // Every registration field is posted as it is, with none renamed or dropped.
        assertEquals(JsonParser.parseString(com.google.gson.Gson().toJson(fields)), JsonParser.parseString(server.request("/auth/registration/").body))
        // Compared as strings. The 400 body's field error is not passed on, so the flow goes from
        // Loading to Error("unknown").
        assertEquals(listOf(Resource.Loading.toString(), Resource.Error("unknown").toString()), states.map { it.toString() })
    }
}
