/*
 * Wraps a SharedPrefManager in typed getters and setters, most of them for one key declared in the
 * companion object and most reads with a fixed fallback value. Options, price precisions and
 * amount precisions fall back to a text file in the app's assets when nothing has been stored. The
 * web3 RPC setting is written with setDataClassValue and read back by parsing JSON with Gson. A
 * native library loaded at construction backs encrypt and decrypt. The property forms near the end
 * forward to the same functions, so a value written through one form is read back through the
 * other.
 */
package com.ixmerex.data.local

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.ixmerex.domain.model.Web3Rpc
import java.io.IOException

/**
 * spm holds every stored value; context is used only by getDefaultText to open asset files.
 */
class SharedPrefs(private val spm: SharedPrefManager, private val context: Context) {

    /**
     * Runs on each construction; if the "data" library cannot be found, System.loadLibrary throws
     * UnsatisfiedLinkError and the instance is never created. Later loads of an already loaded
     * library in the same class loader have no effect.
     */
    init {
        System.loadLibrary("data")
    }

    /**
     * Its body comes from the native library loaded in init, so it can only be called on a fully
     * constructed instance.
     */
    private external fun decrypt(input: String): String

    private external fun encrypt(input: String): String

    /**
     * Logs, under the tag "Enc/Dec", the encrypted form of a fixed input and then the decryption
     * of that result, so the two log lines show whether the round trip gives back the input.
     */
    fun Encryption_Decryption_Test(){
        Log.w("Enc/Dec",encrypt("salamm"))
        Log.w("Enc/Dec",decrypt(encrypt("salamm")))
    }

    /**
     * Uses the literal key "descId" and returns "fragment_market" until setLastDesc stores another
     * id.
     */
    fun getLastDesc() = spm.getStringValue("descId", "fragment_market")
    fun setLastDesc(id: String) {
        spm.setStringValue("descId", id)
    }

    /**
     * SHARED_EXCHANGE and SHARED_EXCHANGE_ALL are separate keys, and both read false until set.
     */
    fun setExchange(isExchange: Boolean){
        spm.setBoolValue(SHARED_EXCHANGE,isExchange)
    }
    fun getExchange(): Boolean{
        return spm.getBoolValue(SHARED_EXCHANGE,false)
    }

    fun setExchangeAll(isExchange: Boolean){
        spm.setBoolValue(SHARED_EXCHANGE_ALL,isExchange)
    }
    fun getExchangeAll(): Boolean{
        return spm.getBoolValue(SHARED_EXCHANGE_ALL,false)
    }



    fun setMainWalletAddress(address: String) {
        spm.setStringValue(MAIN_WALLET_ADDRESS, address)
    }

    /**
     * The null default means callers get null until an address has been saved.
     */
    fun getMainWalletAddress(): String? = spm.getStringValue(MAIN_WALLET_ADDRESS, null)

    fun setThemeState(value: Int) {
        spm.setIntValue(THEME_STATE, value)
    }

    /**
     * Reads 0 until a theme state has been stored.
     */
    fun getThemeState() = spm.getIntValue(THEME_STATE, 0)

    /**
     * Uses the literal key "IS_FIRST" rather than a companion constant, and getSharedFirstOpen
     * reads the same literal, so a rename must change both together.
     */
    fun setSharedFirstOpen(enabled: Boolean) {
        spm.setBoolValue("IS_FIRST", enabled)
    }

    /**
     * Reads false until setNewWallet or setSharedFirstOpen(true) has run.
     */
    fun getSharedFirstOpen() = spm.getBoolValue("IS_FIRST", false)

    /**
     * Called once the terms are accepted on the first page: sets the first-open flag, so later
     * starts skip that page.
     */
    fun setNewWallet() = setSharedFirstOpen(true)

    /**
     * Stores a string under the key the caller names (e.g. "language", "coinNetwork").
     */
    fun addToSharedPre(key: String, value: String) = spm.setStringValue(key, value)

    fun setShowBalance(show: Boolean) = spm.setBoolValue(SHARED_SHOW_BALANCE, show)

    fun getShowBalance() = spm.getBoolValue(SHARED_SHOW_BALANCE, false)

    /**
     * Null until an index has been saved.
     */
    fun getMainWalletIndex(): Int? = spm.sharedPreferences.let {
        // The contains check is needed because getInt always takes a default. Without it, a stored
        // 0 and a missing key would both return 0.
        if (it.contains(MAIN_WALLET_INDEX)) it.getInt(MAIN_WALLET_INDEX, 0) else null
    }

    /**
     * No default is passed, so a missing key yields whatever spm.getIntValue uses as its default
     * parameter. The same holds for getDarkMode, getBiometricsState, getSavedUUID and
     * getTetherPrice.
     */
    fun getDarkModeSetting() = spm.getIntValue(SHARED_PREF_DARK_MODE)

    fun setDarkModeSetting(value: Int) {
        spm.setIntValue(SHARED_PREF_DARK_MODE, value)
    }

    fun setDarkMode(enabled: Boolean) {
        spm.setBoolValue(SHARED_IS_DARK, enabled)
    }

    fun getDarkMode() = spm.getBoolValue(SHARED_IS_DARK)

    /**
     * Reads "en" until setSharedLanguage stores another code.
     */
    fun getSharedLanguage() = spm.getStringValue(SHARED_LANGUAGE, "en")

    fun setBiometricsState(enabled: Boolean) {
        spm.setBoolValue(SHARED_BIOMETRICS,enabled)
    }

    fun getBiometricsState() = spm.getBoolValue(SHARED_BIOMETRICS)

    fun setNotifState(enabled: Boolean) {
        spm.setBoolValue(NOTIF_STATUS, enabled)
    }

    /**
     * Notifications read as off until setNotifState(true) has run.
     */
    fun getNotifState() = spm.getBoolValue(NOTIF_STATUS, false)


    fun setSavedUUID(uuid: String) {
        spm.setStringValue(SHARED_SAVED_UUID, uuid)
    }
    fun getSavedUUID() = spm.getStringValue(SHARED_SAVED_UUID)


    //SHARED_PREF_WATCH STARTS
    fun setSharedLanguage(lang: String) {
        spm.setStringValue(SHARED_LANGUAGE, lang)
    }

    fun setSharedCoinNetwork(lang: String) {
        spm.setStringValue(SHARED_COIN_NETWORK, lang)
    }

    /**
     * Reads "usdt" until setSharedCoinNetwork stores another value.
     */
    fun getSharedCoinNetwork() = spm.getStringValue(SHARED_COIN_NETWORK, "usdt")

    fun setTetherPrice(price: String) {
        spm.setStringValue(SHARED_TETHER_PRICE, price)
    }

    fun getTetherPrice() =
        spm.getStringValue(SHARED_TETHER_PRICE)
    //SHARED_PREF_WATCH ENDS

    //locket new options menu

    fun setOptions(optionsv2: String) = spm.setStringValue(SHARED_OPTIONS_V2_NEW, optionsv2)

    /**
     * A stored string always wins. Only when the key is absent is text/optionsv2.txt read from
     * assets, and that text is not written back, so each such call opens the asset again. If the
     * asset cannot be read, the result is null.
     */
    fun getOptions(): String? {
        val str = spm.getStringValue(SHARED_OPTIONS_V2_NEW, null)
        return if (str == null) getDefaultText("text/optionsv2.txt") else str
    }

    /**
     * Reads the whole asset into a buffer sized from available() and decodes it as UTF-8. On an
     * IOException it prints the stack trace and returns null instead of throwing.
     */
    fun getDefaultText(address: String): String? {
        var json: String? = null
        try {
            val`is` = context.assets.open(address)
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, Charsets.UTF_8)


        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return json
    }


    //LocketPay and LocketLevarage
    fun setMinTomanOrder(value: String) = spm.setStringValue(SHARED_MIN_TOOMAN_ORDER,value)
    /**
     * The non-null default "3000000.0" together with !! gives callers a plain String.
     */
    fun getMinTomanOrder() = spm.getStringValue(SHARED_MIN_TOOMAN_ORDER,"3000000.0")!! //rial toman

    fun setMinUsdtOrder(value: String) = spm.setStringValue(SHARED_MIN_USDT_ORDER,value)
    /**
     * The same pattern applies here, with the default "11.0".
     */
    fun getMinUsdtOrder() = spm.getStringValue(SHARED_MIN_USDT_ORDER,"11.0")!! //usdt minimum


    fun setPricePrecisions(pricePrecisions: String) {
        spm.setStringValue(SHARED_PRICE_PRECISIONS, pricePrecisions)
    }

    /**
     * Works like getOptions: the stored text if present, otherwise text/price_precisions.txt from
     * assets, otherwise null.
     */
    fun getPricePrecisions(): String? {
        val str = spm.getStringValue(SHARED_PRICE_PRECISIONS, null)
        return if (str == null) getDefaultText("text/price_precisions.txt") else str
    }


    fun setAmountPrecisions(amountPrecisions: String) {
        spm.setStringValue(SHARED_AMOUNT_PRECISIONS, amountPrecisions)
    }

    /**
     * Works like getOptions: the stored text if present, otherwise text/amount_precisions.txt from
     * assets, otherwise null.
     */
    fun getAmountPrecisions(): String? {
        val str = spm.getStringValue(SHARED_AMOUNT_PRECISIONS, null)
        return if (str == null) getDefaultText("text/amount_precisions.txt") else str
    }


    //WalletConnect
    fun setLastWcWalletAddress(walletAddress: String) =
        spm.setStringValue(SHARED_LAST_WC_WALLET_ADDRESS, walletAddress)
    /**
     * No default is passed, so the missing-key result comes from spm.getStringValue's default
     * parameter. The same holds for the protocol URL and the last transaction hash.
     */
    fun getLastWcWalletAddress(): String? =
        spm.getStringValue(SHARED_LAST_WC_WALLET_ADDRESS)

    fun setLastWcChainId(chainId: Int) =
        spm.setIntValue(SHARED_LAST_WC_CHAIN_ID, chainId)
    /**
     * Reads spm.getIntValue's default chain id until setLastWcChainId has run.
     */
    fun getLastWcChainId() = spm.getIntValue(SHARED_LAST_WC_CHAIN_ID)

    fun setLastWcProtocolUrl(protocolUrl: String) =
        spm.setStringValue(SHARED_LAST_WC_PROTOCOL_URL, protocolUrl)
    fun getLastWcProtocolUrl(): String? =
        spm.getStringValue(SHARED_LAST_WC_PROTOCOL_URL)

    fun setLastEthTxHash(hash: String) =
        spm.setStringValue(SHARED_LAST_ETH_TXH, hash)

    fun getLastEthTxHash(): String? =
        spm.getStringValue(SHARED_LAST_ETH_TXH)


    //Active Currencies

    fun setActiveCurrencies(activeCurrenies: String) =
        spm.setStringValue(SHARED_ACTIVE_CURRENCIES,activeCurrenies)
    /**
     * Returns null until setActiveCurrencies has stored a value.
     */
    fun getActiveCurrencies(): String? = spm.getStringValue(SHARED_ACTIVE_CURRENCIES, null)


    //POLYGON
    fun setEthToUsdtPrice(value: String) =
        spm.setStringValue("EthToUsdt",value)
    /**
     * Shares the literal key "EthToUsdt" with setEthToUsdtPrice. The companion's
     * SHARED_ETH_TO_USDT is a different string, so changing only one side would stop earlier
     * stored prices from being found.
     */
    fun getEthToUsdt(): String? =
        spm.getStringValue("EthToUsdt", null)

    fun setMaticToUsdtPrice(value: String) =
        spm.setStringValue(SHARED_MATIC_USDT,value)
    /**
     * Each price pair from here to TRX reads null until its setter has run once. Prices stay as
     * strings, exactly as they were written.
     */
    fun getMaticToUsdt(): String? =
        spm.getStringValue(SHARED_MATIC_USDT, null)

    // AVAX
    fun setAvaxToUsdtPrice(value: String) =
        spm.setStringValue(SHARED_AVAX_USDT,value)
    fun getAvaxToUsdt(): String? =
        spm.getStringValue(SHARED_AVAX_USDT, null)

    //BNB

    fun setBnbToUsdtPrice(value: String) =
        spm.setStringValue(SHARED_BNB_USDT,value)
    fun getBnbToUsdt(): String? =
        spm.getStringValue(SHARED_BNB_USDT, null)

    //FTM

    fun setFtmToUsdtPrice(value: String) =
        spm.setStringValue(SHARED_FTM_USDT,value)
    fun getFtmToUsdt(): String? =
        spm.getStringValue(SHARED_FTM_USDT, null)

    //TRX

    fun setTrxToUsdtPrice(value: String) =
        spm.setStringValue(SHARED_TRX_USDT,value)
    fun getTrxToUsdt(): String? =
        spm.getStringValue(SHARED_TRX_USDT, null)


    //BTC

    fun setUsdtToBtcPrice(btcToIrt: String) =
        spm.setStringValue(SHARED_BTC_TO_IRT,btcToIrt)
    /**
     * Shares SHARED_BTC_TO_IRT with setUsdtToBtcPrice, so it returns exactly the string that
     * setter stored.
     */
    fun getBtcToUsdtPrice(): String? =
        spm.getStringValue(SHARED_BTC_TO_IRT)

    //web3 rpcs

    fun setSharedWeb3Rpc(web3Rpc: Web3Rpc) =
        spm.setDataClassValue(web3Rpc, SHARED_WEB3_RPC)

    /**
     * Reads the raw string straight from spm.sharedPreferences and parses it with a new Gson. It
     * returns null when the key is absent, and Gson throws JsonSyntaxException if the stored text
     * is not valid JSON.
     */
    fun getSharedWeb3Rpc(): Web3Rpc?{
        val web3Rpc = spm.sharedPreferences.getString(SHARED_WEB3_RPC,null)
        web3Rpc?.let {
            return Gson().fromJson(web3Rpc,Web3Rpc::class.java)
        }
        return null

    }



    //Fee
    fun setFee(value: String) = spm.setStringValue(SHARED_FEE,value)
    /**
     * The non-null default "0.30-0.15" together with !! gives callers a plain String.
     */
    fun getFee() = spm.getStringValue(SHARED_FEE,"0.30-0.15")!!

    // Property forms of the getters and setters above, for the Kotlin callers that read and write
    // them as properties (sharedPrefs.themeState, sharedPrefs.options = ...). The JVM names differ
    // so they don't clash with the functions.
    val sharedLanguage: String?
        @JvmName("sharedLanguageValue") get() = getSharedLanguage()
    val sharedCoinNetwork: String?
        @JvmName("sharedCoinNetworkValue") get() = getSharedCoinNetwork()
    val themeState: Int
        @JvmName("themeStateValue") get() = getThemeState()
    val sharedFirstOpen: Boolean
        @JvmName("sharedFirstOpenValue") get() = getSharedFirstOpen()
    val fee: String
        @JvmName("feeValue") get() = getFee()
    val tetherPrice: String?
        @JvmName("tetherPriceValue") get() = getTetherPrice()
    /**
     * Each property setter calls the matching function setter, so a value assigned here is what
     * the getX function returns afterwards.
     */
    var minTomanOrder: String
        @JvmName("minTomanOrderValue") get() = getMinTomanOrder()
        @JvmName("minTomanOrderAssign") set(value) { setMinTomanOrder(value) }
    var minUsdtOrder: String
        @JvmName("minUsdtOrderValue") get() = getMinUsdtOrder()
        @JvmName("minUsdtOrderAssign") set(value) { setMinUsdtOrder(value) }
    var exchange: Boolean
        @JvmName("exchangeValue") get() = getExchange()
        @JvmName("exchangeAssign") set(value) { setExchange(value) }
    /**
     * Because of value!!, assigning null throws NullPointerException instead of clearing the key.
     * The same holds for every nullable var below.
     */
    var options: String?
        @JvmName("optionsValue") get() = getOptions()
        @JvmName("optionsAssign") set(value) { setOptions(value!!) }
    var pricePrecisions: String?
        @JvmName("pricePrecisionsValue") get() = getPricePrecisions()
        @JvmName("pricePrecisionsAssign") set(value) { setPricePrecisions(value!!) }
    var amountPrecisions: String?
        @JvmName("amountPrecisionsValue") get() = getAmountPrecisions()
        @JvmName("amountPrecisionsAssign") set(value) { setAmountPrecisions(value!!) }
    var activeCurrencies: String?
        @JvmName("activeCurrenciesValue") get() = getActiveCurrencies()
        @JvmName("activeCurrenciesAssign") set(value) { setActiveCurrencies(value!!) }
    /**
     * Reading gives null until an address is stored, but writing null throws, as with the other
     * nullable vars.
     */
    var mainWalletAddress: String?
        @JvmName("mainWalletAddressValue") get() = getMainWalletAddress()
        @JvmName("mainWalletAddressAssign") set(value) { setMainWalletAddress(value!!) }
    var ethToUsdtPrice: String?
        @JvmName("ethToUsdtPriceValue") get() = getEthToUsdt()
        @JvmName("ethToUsdtPriceAssign") set(value) { setEthToUsdtPrice(value!!) }
    var maticToUsdtPrice: String?
        @JvmName("maticToUsdtPriceValue") get() = getMaticToUsdt()
        @JvmName("maticToUsdtPriceAssign") set(value) { setMaticToUsdtPrice(value!!) }
    var avaxToUsdtPrice: String?
        @JvmName("avaxToUsdtPriceValue") get() = getAvaxToUsdt()
        @JvmName("avaxToUsdtPriceAssign") set(value) { setAvaxToUsdtPrice(value!!) }
    var bnbToUsdtPrice: String?
        @JvmName("bnbToUsdtPriceValue") get() = getBnbToUsdt()
        @JvmName("bnbToUsdtPriceAssign") set(value) { setBnbToUsdtPrice(value!!) }
    var ftmToUsdtPrice: String?
        @JvmName("ftmToUsdtPriceValue") get() = getFtmToUsdt()
        @JvmName("ftmToUsdtPriceAssign") set(value) { setFtmToUsdtPrice(value!!) }
    var trxToUsdtPrice: String?
        @JvmName("trxToUsdtPriceValue") get() = getTrxToUsdt()
        @JvmName("trxToUsdtPriceAssign") set(value) { setTrxToUsdtPrice(value!!) }

    /**
     * These strings are the keys on disk. Changing one makes values saved under the old string
     * unreachable.
     */
    companion object{
        // Theme State
        const val THEME_STATE = "THEME_STATE"

        //First Time Dialog
        const val SHARED_FIRST_OPEN = "SHARED_FIRST_OPEN"

        //Darkmode
        const val SHARED_PREF_DARK_MODE = "SHARED_PREF_WATCH_PROVIDER_REGION"

        //Darkmode yes or no
        const val SHARED_IS_DARK = "SHARED_IS_DARK"

        //locket new options menu
        const val SHARED_OPTIONS_V2_NEW = "SHARED_OPTIONS_V2_NEW"

        //Shared Language
        const val SHARED_LANGUAGE = "SHARED_LANGUAGE"

        //Our unique uuid
        const val SHARED_SAVED_UUID = "SHARED_SAVED_UUID"

        //Enable Biometrics
        const val SHARED_BIOMETRICS = "SHARED_PREF_BIOMETRICS"

        //Enable Notification
        const val NOTIF_STATUS = "NOTIF_STATUS"

        //Last destination saved
        const val LAST_DESTINATION = "LAST_DESTINATION"

        // Main Wallet Address
        const val MAIN_WALLET_ADDRESS = "MAIN_WALLET_ADDRESS"
        /**
         * Read only through the contains check in getMainWalletIndex, which turns its absence into
         * null.
         */
        const val MAIN_WALLET_INDEX = "MAIN_WALLET_INDEX"

        const val SHARED_SHOW_BALANCE = "SHARED_SHOW_BALANCE"

        // Shared Coin Network
        const val SHARED_COIN_NETWORK = "SHARED_COIN_NETWORK"

        // Tether Price
        const val SHARED_TETHER_PRICE = "SHARED_PREF_WATCH_TETHER_PRICE"


        //LocketPay
        const val SHARED_MIN_TOOMAN_ORDER = "SHARED_MIN_TOOMAN_ORDER"
        /**
         * Read with the default "11.0" when no minimum has been stored.
         */
        const val SHARED_MIN_USDT_ORDER = "SHARED_MIN_USDT_ORDER"

        const val SHARED_PRICE_PRECISIONS = "SHARED_PRICE_PRECISIONS"
        const val SHARED_AMOUNT_PRECISIONS = "SHARED_AMOUNT_PRECISIONS"

        //Sign and TX
        const val SHARED_LAST_WC_WALLET_ADDRESS = "SHARED_LAST_WC_WALLET_ADDRESS"
        /**
         * Holds an Int and is written with setIntValue, so it must be read with an int getter.
         */
        const val SHARED_LAST_WC_CHAIN_ID = "SHARED_LAST_WC_CHAIN_ID"
        const val SHARED_LAST_WC_PROTOCOL_URL = "SHARED_LAST_WC_PROTOCOL_URL"

        const val SHARED_LAST_ETH_TXH = "SHARED_LAST_ETH_TXH"

        const val SHARED_ACTIVE_CURRENCIES = "SHARED_ACTIVE_CURRENCIES"


        const val SHARED_ETH_TO_USDT = "SHARED_ETH_TO_USDT"
        const val SHARED_MATIC_USDT = "SHARED_MATIC_USDT"
        const val SHARED_AVAX_USDT = "SHARED_AVAX_USDT"
        const val SHARED_BNB_USDT = "SHARED_BNB_USDT"
        const val SHARED_FTM_USDT = "SHARED_FTM_USDT"
        const val SHARED_TRX_USDT = "SHARED_TRX_USDT"
        /**
         * Despite its name, this key holds the price used by setUsdtToBtcPrice and
         * getBtcToUsdtPrice.
         */
        const val SHARED_BTC_TO_IRT = "SHARED_BTC_TO_IRT"

        /**
         * Holds the text written by setDataClassValue, which getSharedWeb3Rpc parses as JSON into
         * Web3Rpc.
         */
        const val SHARED_WEB3_RPC = "SHARED_WEB3_RPC"

        const val SHARED_FEE = "SHARED_FEE"

        const val SHARED_EXCHANGE = "SHARED_EXCHANGE"
        /**
         * Kept apart from SHARED_EXCHANGE, so the two flags change independently.
         */
        const val SHARED_EXCHANGE_ALL = "SHARED_EXCHANGE_ALL"
    }

    // Property form of getSharedWeb3Rpc for WalletRepositoryImpl.getRpcUrl.
    val sharedWeb3Rpc: Web3Rpc?
        @JvmName("sharedWeb3RpcValue") get() = getSharedWeb3Rpc()
}
