/*
 * Builds, signs and encodes a Bitcoin transaction that spends the given UTXOs as P2WPKH inputs,
 * then passes the encoded bytes to the repository and relays its results as a Resource flow. The
 * flow emits Loading, derives a bitcoinj wallet from the mnemonic, takes the private key of its
 * current receive key, parses both addresses, adds two outputs, and appends one input per UTXO.
 * Each input is then signed with a witness sighash over that UTXO's value. The private helpers at
 * the bottom map short names onto bitcoinj calls, and several of them are no-ops, so calls to them
 * in the body have no effect.
 */
package com.walletconnect

import android.util.Log
import com.google.common.base.Preconditions
import com.ixmerex.domain.model.BtcUtxo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.bitcoinj.core.Coin
import org.bitcoinj.core.Sha256Hash
import org.bitcoinj.core.Transaction
import org.bitcoinj.core.Address
import org.bitcoinj.core.AddressFormatException
import org.bitcoinj.core.ECKey
import org.bitcoinj.core.LegacyAddress
import org.bitcoinj.core.NetworkParameters
import org.bitcoinj.core.SegwitAddress
import org.bitcoinj.core.TransactionInput
import org.bitcoinj.core.TransactionOutPoint
import org.bitcoinj.core.TransactionWitness
import org.bitcoinj.core.VarInt
import org.bitcoinj.crypto.ChildNumber
import org.bitcoinj.crypto.DeterministicKey
import org.bitcoinj.crypto.TransactionSignature
import org.bitcoinj.params.MainNetParams as BtcNetwork
import org.bitcoinj.script.Script
import org.bitcoinj.script.ScriptChunk
import org.bitcoinj.wallet.DeterministicSeed
import java.math.BigInteger
import java.util.LinkedList

fun createBtcRawTransactionFlow(
    seedInput: String,
    repository: WalletRepositoryImpl,
    fromAddress: String,
    toAddress: String,
    totalInput: Long,
    sendAmount: Long,
    fee: Long,
    utxos: List<BtcUtxo>,
): Flow<Resource<String>> = flow {

    // Loading and the wallet setup run before the try, so a failure in seed or wallet creation
    // propagates out of the flow instead of becoming a Resource.Error.
    emit(  Resource.Loading)
    val mnemonic = seedInput.trim()
    val walletSeed = WalletSeed(mnemonic, (System.currentTimeMillis() / 1000))
    val network = BtcNetwork.get()
    val wallet = Wallet.k(network, walletSeed, WalletRepositoryImpl.BTC_DERIVATION_PATH)
    val publicKey = wallet.o().h();
    Log.i(repository.TAG, "createBtcRawTransaction: wallet is $wallet")
    try {
        // Bech32 is tried first; a wrong-network error is rethrown as is, any other format error
        // falls back to Base58. If Base58 also reports the wrong network, the original Bech32
        // error is rethrown; otherwise a new error carries the address string.
        val fromAddr = try {
            SegwitAddressParser.parse(network, fromAddress)
        } catch (ee: AddressFormatException.WrongNetwork) {
            throw ee
        } catch (ee: AddressFormatException) {
            try {
                LegacyAddressParser.parse(network, fromAddress)
            } catch (e2: AddressFormatException.WrongNetwork) {
                throw ee
            } catch (e2: AddressFormatException) {
                throw AddressFormatException(fromAddress)
            }
        }
        val toAddr = try {
            SegwitAddressParser.parse(network, toAddress)
        } catch (ee: AddressFormatException.WrongNetwork) {
            throw ee
        } catch (ee: AddressFormatException) {
            try {
                LegacyAddressParser.parse(network, toAddress)
            } catch (e3: AddressFormatException.WrongNetwork) {
                throw ee
            } catch (e3: AddressFormatException) {
                throw AddressFormatException(toAddress)
            }
        }
        val outTx = Transaction(network)
        val reqAmt = totalInput
        val sendAmt = sendAmount
        val feeAmt = fee
        Log.i(repository.TAG, "createBtcRawTransaction: $reqAmt  $sendAmt  $feeAmt")
        // Whatever the inputs hold beyond the send amount and the fee, e.g. 100000 - 60000 - 1000
        // = 39000 satoshis.
        val changeVal = reqAmt - sendAmt - feeAmt
        Log.i(repository.TAG, "createBtcRawTransaction: $changeVal")
        val changeCoin = Coin(changeVal)
        val sendCoin =Coin(sendAmt)

        outTx.g(changeCoin, toAddr)
        outTx.g(sendCoin, fromAddr)

        // The hex private key taken at the top is decoded by Encoders.codec into an unsigned
        // BigInteger and rebuilt as a compressed key; P2WPKH witnesses require a compressed public
        // key, which the check below asserts.
        val num = BigInteger(1, Encoders.codec.decode(publicKey))
        val pkey2 = ECKey.publicPointFromPrivate(num)
        val from2 = ECKey.fromPrivate(num, true)

        Preconditions.checkArgument(from2.b_4.c)
        val senderPKeyHash = from2.j()
        // This script serves as the scriptCode for every input's witness sighash below.
        val senderScriptPKey = ScriptBuilder.p2pkh(senderPKeyHash)
        val cVals = mutableListOf<Long>()
        // Each input is appended through the h view, which calls addInput, so input i and cVals[i]
        // always stay aligned by index.
        for ((i, data) in utxos.withIndex()) {
            Log.i(repository.TAG, "createBtcRawTransaction: data is $data")
            val utxoSerialOP = HashHeightPair(
                network,
                data.outPutIndex,
                Sha256Hash.wrap(data.hash)
            )
            val inp = TxOut(
                network,
                outTx,
                byteArrayOf(),
                utxoSerialOP
            )

            cVals.add(data.utxoValue.toLong())
            outTx.d()
            inp.setParent(outTx)
            outTx.h.add(inp)
            outTx.a(outTx.h.size, inp.length)
        }
        Log.i(
            repository.TAG,
            "createBtcRawTransaction: inputs ${java.util.Collections.unmodifiableList(outTx.h).size}"
        )
        // With an empty utxos list, cVals[0] throws here, and the catch turns that into an Error
        // emission.
        Log.i(repository.TAG, "createBtcRawTransaction: inputs value  ${cVals[0]}" )
        java.util.Collections.unmodifiableList(outTx.h).forEachIndexed { index, cIn ->
            val csVal = cVals[index]
            val valCoin = Coin(csVal)
            val scriptBytes = senderScriptPKey.program()
            // The sighash commits to this input's index and to the value of the output it spends;
            // mode 1 selects SIGHASH_ALL.
            val sigHash: Sha256Hash = synchronized(outTx) {
                Preconditions.checkArgument(true)
                outTx.p(index, scriptBytes, valCoin, SigHashType.value(1).toByte())
            }
            // The witness holds the signature with its sighash flag plus the public key, as
            // redeemP2WPKH builds it.
            cIn.witness = InputWitness.of(TxDraw(
                from2.q(sigHash),
                1,
                false
            ), from2)

            // Input script is left empty; the signature travels in the witness
            val inChunks = ScriptTypes(LinkedList())

            // The scriptRef setter applies the empty script as the scriptSig and its getter always
            // returns null, so assigning null on the next line changes nothing.
            cIn.scriptRef = java.lang.ref.WeakReference(Preconditions.checkNotNull(inChunks))
            val buf2 = inChunks.program()
            cIn.clearCache()
            cIn.scriptRef = null
            val beforeLength = cIn.length
            cIn.setScriptSig(Script(buf2))
            var afterLength: Int
            // program() returns a non-null array, so this branch is never taken. For the empty
            // script, afterLength is 0 + 1 (VarInt length) + 40 = 41, the serialized size of an
            // input with an empty script; adjustLength is a no-op anyway.
            if (buf2 == null) {
                afterLength = 1
            } else {
                afterLength = buf2.size + VarInt.sizeOf(buf2.size.toLong())
            }
            afterLength += 32 + 4 + 4
            cIn.adjustLength(beforeLength - beforeLength, afterLength - beforeLength)
        }
        val finalTx = outTx.e()

        val resSeg = Encoders.codec.encode(finalTx.copyOf())
        Log.i("in Raw ", "onCreate: res is $resSeg")

        // Each value the repository flow produces is emitted as Success; it is collected inside
        // the try, so its exceptions also become Error.
        repository.rawTransactionFlow(resSeg).collect {

            emit(  Resource.Success( it))

        }
    } catch (ee: Exception) {
        emit(  Resource.Error(ee.localizedMessage ?: "error in create raw"))



    }

    }

// bitcoinj under the shapes this file calls it by; each hands on to bitcoinj's public API.
// Shared with AllTransactionsProducer, which calls bitcoinj the same way.
internal object Wallet {
    /**
     * Builds the wallet from the seed along the given account path.
     */
    fun k(params: NetworkParameters, seed: DeterministicSeed, accountPath: List<ChildNumber>): org.bitcoinj.wallet.Wallet =
        org.bitcoinj.wallet.Wallet.fromSeed(params, seed, accountPath)
}

private fun org.bitcoinj.wallet.Wallet.o(): DeterministicKey = currentReceiveKey()

/**
 * Despite the caller's variable name, this yields the private key as hex.
 */
private fun DeterministicKey.h(): String = privateKeyAsHex

private object SegwitAddressParser {
    fun parse(params: NetworkParameters, address: String): Address = SegwitAddress.fromBech32(params, address)
}

private object LegacyAddressParser {
    fun parse(params: NetworkParameters, address: String): Address = LegacyAddress.fromBase58(params, address)
}

private fun Coin(satoshis: Long): Coin = Coin.valueOf(satoshis)

private fun Transaction.g(value: Coin, address: Address) = addOutput(value, address)

private val ECKey.b_4: ECKey
    get() = this

private val ECKey.c: Boolean
    get() = isCompressed

private fun ECKey.j(): ByteArray = pubKeyHash

private fun ECKey.q(hash: Sha256Hash): ECKey.ECDSASignature = sign(hash)

private fun Script.program(): ByteArray = getProgram()

/**
 * Rebuilds a bitcoinj script from the chunks of this package's Script type.
 */
private fun com.walletconnect.Script.program(): ByteArray =
    org.bitcoinj.script.ScriptBuilder().apply { chunks.forEach { addChunk(it) } }.build().program

private fun HashHeightPair(params: NetworkParameters, index: Long, hash: Sha256Hash) = TransactionOutPoint(params, index, hash)

private fun TxOut(params: NetworkParameters, parent: Transaction, scriptBytes: ByteArray, outPoint: TransactionOutPoint) =
    TransactionInput(params, parent, scriptBytes, outPoint)

// addInput sets the parent and keeps the cached length right, so the manual steps around it have
// nothing left to do.
private fun Transaction.d() = Unit

/**
 * No-op, as are adjustLength and clearCache below.
 */
private fun Transaction.a(index: Int, length: Int) = Unit

private fun TransactionInput.adjustLength(newArraySize: Int, adjustment: Int) = Unit

private fun TransactionInput.clearCache() = Unit

private val TransactionInput.length: Int
    get() = messageSize

/** The transaction's inputs; adding one adds it to the transaction. */
private val Transaction.h: MutableList<TransactionInput>
    get() = object : java.util.AbstractList<TransactionInput>() {
        // A live view over inputs: size and get read through, and add appends via addInput; other
        // mutations are not overridden.
        override val size: Int get() = this@h.inputs.size
        override fun get(index: Int): TransactionInput = this@h.inputs[index]
        override fun add(element: TransactionInput): Boolean {
            this@h.addInput(element)
            return true
        }
    }

private fun Transaction.p(index: Int, scriptCode: ByteArray, value: Coin, sigHashType: Byte): Sha256Hash =
    hashForWitnessSignature(index, scriptCode, value, sigHashType)

private fun Transaction.e(): ByteArray = bitcoinSerialize()

private object SigHashType {
    fun value(type: Int): Int = type
}

private object InputWitness {
    fun of(signature: TransactionSignature, key: ECKey): TransactionWitness = TransactionWitness.redeemP2WPKH(signature, key)
}

// Sighash mode 1 is SIGHASH_ALL.
private fun TxDraw(signature: ECKey.ECDSASignature, mode: Int, anyoneCanPay: Boolean) =
    TransactionSignature(signature, if (mode == 1) Transaction.SigHash.ALL else Transaction.SigHash.NONE, anyoneCanPay)

/**
 * Ignores its chunks and always returns an empty script.
 */
private fun ScriptTypes(chunks: List<ScriptChunk>): Script = org.bitcoinj.script.ScriptBuilder().build()

/** The input's script signature as the segwit spend sets it (empty for P2WPKH). */
private var TransactionInput.scriptRef: java.lang.ref.WeakReference<Script>?
    get() = null
    set(value) {
        value?.get()?.let { setScriptSig(it) }
    }

