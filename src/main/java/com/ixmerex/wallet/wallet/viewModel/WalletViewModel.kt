package com.ixmerex.wallet.wallet.viewModel

import android.util.Log
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.domain.model.Asset
import com.ixmerex.domain.model.BtcUtxo
import com.ixmerex.domain.model.OptimismFee
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Transaction
import com.ixmerex.domain.model.Wallet
import com.ixmerex.domain.model.Web3Rpc
import com.walletconnect.SingleLiveEvent
import com.ixmerex.wallet.wallet.VehicleRental
import com.walletconnect.ad5
import com.walletconnect.TokenTransactionsCollector
import kotlin.Pair
import org.web3j.crypto.Credentials
import androidx.lifecycle.MutableLiveData
import com.walletconnect.ga5
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.walletconnect.Result
import com.walletconnect.xk0
import android.content.Context
import androidx.lifecycle.LiveData
import com.ixmerex.domain.model.AppVersion
import java.io.File
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.web3j.crypto.MnemonicUtils
import kotlinx.coroutines.flow.onEach

class WalletViewModel(
    val repository: xk0,
    prefs: SharedPrefs
) : ga5() {

    val addressList = MutableLiveData<List<String>>()
    val tokensState = MutableLiveData<List<Token>>()
    val tokenList = MutableLiveData<List<Token>>()
    val errorMessage = MutableLiveData<String>()
    val selectedIndex = MutableLiveData<Int>()
    val networkName = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val selectedWallet = MutableLiveData<Wallet>()
    val assetState = MutableLiveData<Result<Asset>>()
    @JvmField
    val feeResult = MutableLiveData<Result<Credentials>>()

    /**
     * Init blocks and property initializers run in source order, so the repository's transaction
     * flow is wrapped before walletsLive and later fields exist.
     */
    init {
        in0.h((repository.a as ad5).getAllTransactions())
    }

    val walletsLive = in0.h((repository.a as ad5).K())
    val transactionsResult = MutableLiveData<Result<List<Transaction>>>()
    val selectedAsset = MutableLiveData<Asset>()
    val successFlag = MutableLiveData<Boolean>()
    val selectedToken = MutableLiveData<Token>()
    var utxos = arrayListOf<BtcUtxo>()
    val filteredTokens = MutableLiveData<List<Token>>()

    init {
        MutableLiveData<Any?>()
    }

    val walletChanged = MutableLiveData<Wallet>()
    val balanceState =
        MutableLiveData<Result<Pair<BigDecimal, BigInteger?>>>()
    val zksyncFeeState =
        MutableLiveData<Result<String>>()
    val optimismFeeState =
        MutableLiveData<Result<OptimismFee>>()
    val selectedTransaction = MutableLiveData<Transaction>()
    val transactionUpdate = MutableLiveData<Transaction>()
    val addressValue = MutableLiveData<String>()
    val messageState = MutableLiveData<String>()
    val sendEnabled = MutableLiveData<Boolean>()
    val isProcessing = MutableLiveData<Boolean>()
    val walletUpdate = MutableLiveData<Wallet>()
    val refreshFlag = MutableLiveData<Boolean>()
    val hashValue = MutableLiveData<String>()
    val tokenUpdate = MutableLiveData<Token>()

    init {
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
    }

    val assetsLive = in0.h((repository.a as ad5).t())
    var isFirstLoad = true
    var isRefreshing = false
    val isEstimating = MutableLiveData<Boolean>()
    val isSigning = MutableLiveData<Boolean>()
    val isBroadcasting = MutableLiveData<Boolean>()
    @JvmField
    val isFeeLoading = MutableLiveData<Boolean>()
    @JvmField
    val transactionHistory = MutableLiveData<Result<List<Transaction>>>()
    val web3RpcState = MutableLiveData<Result<Web3Rpc>>()
    var chainName: String = ""
    val isSyncing = MutableLiveData<Boolean>()
    val title = MutableLiveData<String>()
    val txHashState = MutableLiveData<Result<Any?>>()
    var walletAddressValue: String = ""

    init {
        ArrayList<Any?>()
    }

    val mnemonicState = MutableLiveData<List<String>>()
    val nonceValue = MutableLiveData<Int>()
    @JvmField
    val tokenBalanceList = MutableLiveData<List<Token>>()

    // Same event instance as balanceState.
    val balanceStateAlias = balanceState

    @JvmField
    var walletTokenPair: Pair<Wallet, Token>? = null

    fun getTokenBalance(
        token: Token,
        wallet: Wallet?,
        network: String?
    ) = in0.h(
        (repository.a as ad5)
            .g(
                token,
                wallet,
                network
            )
    )

    /**
     * utxos here is the parameter, which shadows the utxos property; the property is neither read
     * nor updated by this call.
     */
    fun buildBtcTransaction(
        address: String?,
        recipient: String?,
        amount: Long,
        mnemonic: String,
        utxos: ArrayList<BtcUtxo>,
        fee: Long,
        balance: Long
    ) = in0.h(
        (repository.a as ad5)
            .A(
                address,
                recipient,
                amount,
                mnemonic,
                utxos,
                fee,
                balance
            )
    )

    /**
     * The file argument is never passed on; only the password (the phrase) reaches the repository, and
     * every emitted value (the phrase's credentials) lands in feeResult, which the exist observers read.
     */
    fun loadWalletFile(file: File?, password: String?) {

        val flow = (repository.a as ad5)
            .e(password)

        flow.onEach {

            @Suppress("UNCHECKED_CAST")
            feeResult.j(it as Result<Credentials>)

        }.launchIn(
            ac.r(this)
        )
    }

    /**
     * Returns a new MutableLiveData on every call; each caller must observe the instance it got, because
     * results are never posted to a shared field.
     */
    fun fetchHistory(
        cached: Boolean,
        wallet: Wallet?,
        address: String?,
        mockEndpoint: String?
    ): MutableLiveData<Result<String?>> {

        val collectLiveData = MutableLiveData<Result<String?>>()

        val repo = repository.a as ad5

        // cached picks repo.r, otherwise repo.F; both take the same three arguments, so callers
        // switch source without changing inputs.
        val flow =
            if (cached)
                repo.r(wallet, address, mockEndpoint)
            else
                repo.F(wallet, address, mockEndpoint)

        flow.onEach {

            collectLiveData.j(it)

        }.launchIn(ac.r(this))

        return collectLiveData
    }

    fun getWalletBalance(
        walletAddress: String
    ) = in0.h(
        (repository.a as ad5)
            .P(walletAddress)
    )

    fun getChainInfo(
        network: String,
        chainName: String?
    ) = in0.h(
        (repository.a as ad5)
            .b(
                network,
                chainName
            )
    )

    /**
     * Gas fee results are published into balanceState, so balanceStateAlias observers receive them
     * as well; callers read the fee from the balance stream.
     */
    fun getGasFee(
        network: String,
        force: Boolean
    ) {

        (repository.a as ad5)
            .q(network, force)
            .onEach {

                balanceState.j(it)

            }
            .launchIn(ac.r(this))
    }

    /**
     * Runs on the calling thread and returns directly, unlike the flow-based calls, so a slow
     * repository call blocks the caller.
     */
    fun deriveToken(
        token: Token,
        mnemonic: String
    ): Token {

        return (repository.a as ad5)
            .u(token, mnemonic)
    }

    fun getAccountInfo(
        mnemonic: String,
        accountAddress: String
    ) = in0.h(
        (repository.a as ad5)
            .J(mnemonic, accountAddress)
    )

    /**
     * Each call wraps a fresh repository flow via in0.h, so callers that observe the result twice
     * start two separate fee requests.
     */
    fun getFeeEstimate(
        network: String,
        wallet: Wallet,
        forceRefresh: Boolean
    ) = in0.h(
        (repository.a as ad5)
            .m(network, wallet, forceRefresh)
    )

    /**
     * Loading results (Result.b) are dropped, so zksyncFeeState only ever holds a success or an error
     * and keeps its last value while a new request runs.
     */
    fun getZksyncFee(
        mnemonic: String,
        address: String?
    ) {

        (repository.a as ad5)
            .c(
                mnemonic,
                address
            )
            .onEach {

                if (it is Result.Loading)
                    return@onEach

                if (it is Result.Success) {

                    zksyncFeeState.j(it)

                } else if (it is Result.Error) {

                    // The error is rebuilt from its payload alone rather than forwarded as
                    // received, so observers see a new Result.a holding only that value.
                    zksyncFeeState.j(
                        Result.Error(it.message)
                    )
                }
            }
            .launchIn(ac.r(this))
    }

    fun getTokenBalances(
        tokens: List<Token>,
        walletAddress: String,
        network: String
    ) = in0.h(
        (repository.a as ad5)
            .x(tokens, walletAddress, network)
    )

    fun getWalletAssets(
        wallet: Wallet?
    ) = in0.h(
        (repository.a as ad5)
            .n(wallet)
    )

    /**
     * Each send gets its own MutableLiveData, so one transaction's results never reach observers of an earlier
     * or later send.
     */
    fun sendTokenTransaction(
        wallet: Wallet,
        transaction: Transaction,
        token: Token?
    ): MutableLiveData<Result<String?>> {

        Log.e("myTransaction", "viewmodel: ")

        val liveData = MutableLiveData<Result<String?>>()

        (repository.a as ad5)
            .L(
                wallet,
                transaction,
                token
            )
            .onEach {

                liveData.j(it)

            }
            .launchIn(
                ac.r(this)
            )

        return liveData
    }

    /**
     * Like sendTokenTransaction, signing uses a per-call MutableLiveData; collection stops when the view
     * model's scope from ac.r is cancelled.
     */
    fun signTransaction(
        wallet: Wallet,
        transaction: Transaction
    ): MutableLiveData<Result<String?>> {

        val liveData = MutableLiveData<Result<String?>>()

        (repository.a as ad5)
            .w(
                wallet,
                transaction
            )
            .onEach {

                liveData.j(it)

            }
            .launchIn(
                ac.r(this)
            )

        return liveData
    }

    fun estimateTransactionFee(
        chainId: String,
        network: String,
        wallet: Wallet?,
        transaction: Transaction?
    ) = in0.h(
        (repository.a as ad5)
            .G(
                chainId,
                network,
                wallet,
                transaction
            )
    )

    /**
     * j is used for every update here; setSelectedTransaction passes null through, so observers of
     * selectedTransaction must handle an empty selection.
     */
    fun setSelectedToken(token: Token) {
        selectedToken.j(token)
    }

    fun setSelectedTransaction(transaction: Transaction?) {
        selectedTransaction.j(transaction)
    }

    // Members the screens and listeners call; each hands on to the repository or a state field
    // the way the members above do.
    private val sharedPrefs = prefs

    val walletUseCase: xk0
        get() = repository

    val repo: xk0
        get() = repository

    val uiScope: CoroutineScope
        get() = ac.r(this)

    val tokenLive = in0.h((repository.a as ad5).getLastWallet())
    var initialized = false
    // Same flag as isRefreshing, under the name the listeners use.
    var refreshing: Boolean
        @JvmName("refreshingValue") get() = isRefreshing
        @JvmName("setRefreshingValue") set(value) {
            isRefreshing = value
        }
    var randomWords: List<String> = emptyList()
    /** How the 24-word page's import checks the words: through checkSeedPhrase, the valid phrase stored. */
    var displaySeedPhraseCheck: Any? = VehicleRental.ten_minute_cost
    var privateKey: String? = null
    val mnemonicWalletNamePair = MutableLiveData<Any?>()
    @JvmField
    val wordCountChosen = MutableLiveData<Boolean>()
    @JvmField
    val wordCount = MutableLiveData<Int>()
    /** The network the bridge token sheet lists ("ETH" on deposit, "ETH2" on withdrawal). */
    @JvmField
    val selectedNetwork = MutableLiveData<String>()
    val mnemonicCount = MutableLiveData<Int>()
    val clickPosition = MutableLiveData<Int>()
    val walletExists = SingleLiveEvent<Boolean>()
    val appVersionState = MutableLiveData<Result<AppVersion>>()

    fun getAllWallet() = in0.h((repository.a as ad5).getAllWallets())

    fun selectToken(token: Token) {
        selectedToken.j(token)
    }

    fun selectTransaction(transaction: Transaction) {
        selectedTransaction.j(transaction)
    }

    fun getSelectedTransaction(): LiveData<Transaction> = selectedTransaction

    /** Stores a sent transaction for the transaction watch (the confirm sheet, once the send has its hash). */
    fun saveTransaction(transaction: Transaction) {
        (repository.a as ad5).insertTransaction(transaction).launchIn(ac.r(this))
    }

    fun getWalletUpdate(): LiveData<Wallet> = walletUpdate

    @JvmName("walletTokenPairValue")
    fun getWalletTokenPair(): Pair<Wallet, Token>? = walletTokenPair

    fun setKey(key: String) {
        privateKey = key
    }

    fun setWalletTitle(walletTitle: String) {
        title.j(walletTitle)
    }

    fun setNetworkName(name: String) {
        networkName.j(name)
    }

    fun setMnemonicCount(count: Int) {
        mnemonicCount.j(count)
    }

    fun setClickPosition(position: Int) {
        clickPosition.j(position)
    }

    /** Card index 0 is the 12-word phrase, 1 the 24-word one; selectedIndex carries the word count the phrase screens read. */
    fun onSelectedWordCountChanged(index: Int) {
        wordCount.j(index)
        selectedIndex.j(if (index == 0) 12 else 24)
    }

    fun updateAddressList(addresses: List<String>) {
        addressList.j(addresses)
    }

    /** Stores the chosen display currency (irt, usdt or btc); isProcessing tells the screens to redraw. */
    fun setCoinNetwork(coinNetwork: String) {
        sharedPrefs.setSharedCoinNetwork(coinNetwork)
        isProcessing.j(true)
    }

    /** Steps the display currency usdt -> irt -> btc -> usdt. */
    fun handleSelectedCurrency() {
        val next = when (sharedPrefs.getSharedCoinNetwork()) {
            "usdt" -> "irt"
            "irt" -> "btc"
            else -> "usdt"
        }
        setCoinNetwork(next)
    }

    /** A phrase the word list does not accept throws [IllegalArgumentException]; a valid one comes back trimmed. */
    fun checkSeedPhrase(context: Context, phrase: String): String {
        val mnemonic = phrase.trim()
        require(MnemonicUtils.validateMnemonic(mnemonic)) { "invalid seed phrase" }
        return mnemonic
    }

    /** walletExists becomes true when a wallet with this mnemonic is already stored. */
    fun checkWalletIfCreated(walletId: Int, mnemonic: String) {
        uiScope.launch {
            val count = withContext(Dispatchers.IO) {
                (repository.a as ad5).checkMnemonicExist(mnemonic)
            }
            walletExists.value = count > 0
        }
    }

    fun loadWallet(address: String, mnemonic: String) =
        in0.h((repository.a as ad5).getTransactionsByNetwork(address, mnemonic))

    fun loadWithMnemonic(mnemonic: String, contractAddress: String?) {
        getZksyncFee(mnemonic, contractAddress)
    }

    fun processMnemonic(mnemonic: String, contractAddress: String?) {
        getZksyncFee(mnemonic, contractAddress)
    }

    fun loadAsset(network: String, isToken: Boolean) {
        getGasFee(network, isToken)
    }

    /** The token page's start: its transactions, into transactionHistory (getTokenTransactions). */
    fun deriveAddress(token: Token, mnemonic: String) = getTokenTransactions(token, mnemonic)

    fun saveToken(token: Token, walletAddress: String) =
        in0.h((repository.a as ad5).getTokenBalance(token, walletAddress))

    fun getSpender(to: String?, wallet: Wallet) {
        (repository.a as ad5)
            .getWalletBalance(wallet, to.orEmpty())
            .onEach { balanceState.j(it) }
            .launchIn(ac.r(this))
    }

    fun getTrxResources(mnemonic: String, transaction: Transaction, token: Token?) =
        (repository.a as ad5).getTronEstimatedBandwidthAndEnergy(mnemonic, transaction, token)

    fun getLayer2NetworkFee(network: String, isTron: Boolean) =
        (repository.a as ad5).getNetworkBalanceInfo(network, isTron)

    fun getLayer2AssetBalance(wallet: Wallet, network: String) =
        (repository.a as ad5).getNetworkTokenBalance(wallet, network)

    fun getGasLimitNew(token: Token, wallet: Wallet, receiverAddress: String?) =
        in0.h((repository.a as ad5).getTokenGasFee(token, wallet, receiverAddress))

    fun getBtcUtxos(walletAddress: String) = (repository.a as ad5).getUtxos(walletAddress)

    /** Sends native coins through the repository's broadcast for the wallet the screen picked. */
    fun sendTransaction(transaction: Transaction, mnemonic: String, token: Token?): Flow<Result<String?>> {
        val wallet = walletTokenPair?.first ?: Wallet(mnemonic = mnemonic, walletName = "", credentials = null)
        return if (token?.contractAddress == null) {
            (repository.a as ad5).broadcastTransaction(wallet, transaction)
        } else {
            (repository.a as ad5).sendTokenTransaction(wallet, transaction, token)
        }
    }

    fun depositOrWithdraw(isDeposit: Boolean, wallet: Wallet?, amount: String?, network: String?) =
        fetchHistory(isDeposit, wallet, amount, network)

    fun getTokenTransactions(token: Token, mnemonic: String) {
        (repository.a as ad5)
            .getTokenTransactions(token, mnemonic)
            .onEach(TokenTransactionsCollector(this, null) as suspend (Result<List<Transaction>>) -> Unit)
            .launchIn(ac.r(this))
    }

    fun collectTransactions(): suspend (Result<List<Transaction>>) -> Unit = { transactionsResult.j(it) }

    /** Below androidMin the update is forced (appVersionState carries the version either way). */
    fun checkAppVersion() {
        (repository.a as ad5)
            .getAppVersion()
            .onEach { appVersionState.j(it) }
            .launchIn(ac.r(this))
    }

    // Members the onboarding switch listeners call (added by scr-onboard).
    /** True while a further wallet is being added (the wallet sheets set refreshing), false for the first one. */
    val isNew: Boolean
        get() = isRefreshing

    /** Where restoring a wallet from a phrase stands (FragmentClickListener3, import). */
    val restoreState = MutableLiveData<RestoreState>()

    /** restoreState becomes EXISTING when a wallet with this phrase is stored, else ADD_NEW_WALLET. */
    fun restoreWalletFromMnemonic(mnemonic: String) {
        val count = (repository.a as ad5).checkMnemonicExist(mnemonic.trim())
        restoreState.postValue(if (count > 0) RestoreState.EXISTING else RestoreState.ADD_NEW_WALLET)
    }

    /** Stores the wallet of this phrase under the name (a default when none was typed); the result comes in successFlag. */
    fun getOrCreateWallet(mnemonic: String, name: String?, password: String) {
        val wallet = Wallet(mnemonic = mnemonic.trim(), walletName = name ?: "Wallet", credentials = null)
        (repository.a as ad5)
            .insertWallet(wallet)
            .onEach { successFlag.j(it is Result.Success) }
            .launchIn(ac.r(this))
    }

    enum class RestoreState { NONE, ADD_NEW_WALLET, EXISTING }
}

// The lifecycle helpers this file reaches under their shrunk names: in0.h is Flow.asLiveData,
// ac.r the view model's scope, j sets a LiveData's value.
private object in0 {
    fun <T> h(flow: Flow<T>): LiveData<T> = flow.asLiveData()
}

private object ac {
    fun r(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

private fun <T> MutableLiveData<T>.j(value: T?) {
    setValue(value)
}
