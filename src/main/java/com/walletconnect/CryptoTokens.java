/*
 * Holds fixed token and network tables: getTokens builds a fresh list of ConstToken rows, each
 * pairing a symbol with a contract address, a network code and a decimal count, and the static
 * lookups turn network identifiers into display names. The network codes in token rows are the
 * same strings used as keys in chainNameBySymbol and as second elements of chainNames, so they
 * join only by exact, case-sensitive string equality. chainNameById maps numeric chain ids passed
 * as strings. Unknown ids give an empty string, while unknown codes give null. The only state
 * shared across calls is the two static pair lists, built once when the class loads.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every member is static, so callers reach the tables through the class name.
 */
public final class CryptoTokens {


    /**
     * Allocates a new ArrayList and new ConstToken objects on every call, so a caller may sort,
     * filter or append to its copy without changing what later calls return; callers that look
     * tokens up often should keep one result rather than rebuilding it each time.
     */
    public static ArrayList<ConstToken> getTokens() {

        // Entries keep insertion order, grouped by network code, and that order is what callers
        // see.
        ArrayList<ConstToken> list = new ArrayList<>();

        // Arguments run symbol, address, network code, decimals; the network comes before decimals
        // here although the fields are declared the other way round, so swapping them when adding
        // a row will not compile only if the types differ, which they do (String vs int).
        list.add(new ConstToken("USDT", "0xdac17f958d2ee523a2206206994597c13d831ec7", "ETH", 6));
        list.add(new ConstToken("UNI", "0x1f9840a85d5af5bf1d1762f925bdaddc4201f984", "ETH", 18));
        list.add(new ConstToken("LINK", "0x514910771af9ca656af840dff83e8264ecf986ca", "ETH", 18));
        list.add(new ConstToken("DAI", "0x6b175474e89094c44da98b954eedeac495271d0f", "ETH", 18));
        list.add(new ConstToken("SHIB", "0x95ad61b0a150d79219dcf64e1e6cc01f0b64c4ce", "ETH", 18));
        list.add(new ConstToken("AAVE", "0x7fc66500c84a76ad7e9c93437bfc5ac33e2ddae9", "ETH", 18));
        list.add(new ConstToken("AXS", "0xbb0e17ef65f82ab018d8edd776e8dd940327b28b", "ETH", 18));
        list.add(new ConstToken("MANA", "0x0f5d2fb29fb7d3cfee444a200298f468908cc942", "ETH", 18));
        list.add(new ConstToken("SAND", "0x3845badade8e6dff049820680d1f14bd3903a5d0", "ETH", 18));
        list.add(new ConstToken("USDC", "0xa0b86991c6218b36c1d19d4a2e9eb0ce3606eb48", "ETH", 6));
        list.add(new ConstToken("MKR", "0x9f8f72aa9304c8b593d555f12ef6589cc3a579a2", "ETH", 18));
        list.add(new ConstToken("GRT", "0xc944e90c64b2c07662a292be6244bdf05cda44a7", "ETH", 18));
        list.add(new ConstToken("BAT", "0x0d8775f648430679a709e98d2b0cb6250d2887ef", "ETH", 18));
        list.add(new ConstToken("APE", "0x4d224452801aced8b2f0aebe155379bb5d594381", "ETH", 18));
        list.add(new ConstToken("QNT", "0x4a220e6096b25eadb88358cb44068a3248254675", "ETH", 18));
        list.add(new ConstToken("CHZ", "0x3506424f91fd33084466f402d5d97f05f8e3b4af", "ETH", 18));
        list.add(new ConstToken("GALA", "0x15d4c048f83bd7e37d49ea4c83a07267ec4203da", "ETH", 8));
        list.add(new ConstToken("BUSD", "0x4fabb145d64652a948d72533023f6e7a623c7c53", "ETH", 18));
        list.add(new ConstToken("YFI", "0x0bc529c00c6401aef6d220be8c6ea1667f6ad93e", "ETH", 18));
        list.add(new ConstToken("SNX", "0xc011a73ee8576fb46f5e1c5751ca3b9fe0af2a6f", "ETH", 18));
        list.add(new ConstToken("ENJ", "0xf629cbd94d3791c9250152bd8dfbdf380e2a3b9c", "ETH", 18));
        list.add(new ConstToken("CRV", "0xd533a949740bb3306d119cc777fa900ba034cd52", "ETH", 18));
        list.add(new ConstToken("WBTC", "0x2260fac5e5542a773aa44fbcfedf7c193bc2c599", "ETH", 8));
        list.add(new ConstToken("LDO", "0xc00e94cb662c3520282e6f5717214004a7f26888", "ETH", 18));
        // Addresses mix all-lowercase and mixed-case hex; equals compares strings
        // case-sensitively, so an address from elsewhere must match the same letter case to be
        // found.
        list.add(new ConstToken("DYDX", "0x92D6C1e31e14520e676a687F0a93788B716BEff5", "ETH", 18));
        list.add(new ConstToken("MASK", "0x69af81e73A73B40adF4f3d4223Cd9b1ECE623074", "ETH", 18));
        list.add(new ConstToken("COMP", "0xc00e94cb662c3520282e6f5717214004a7f26888", "ETH", 18));
        list.add(new ConstToken("BAL", "0xba100000625a3754423978a60c9317c58a424e3d", "ETH", 18));

        list.add(new ConstToken("LRC", "0xbbbbca6a901c926f240b89eacb641d8aec7aeafd", "ETH", 18));
        list.add(new ConstToken("LPT", "0x58b6a8a3302369daec383334672404ee733ab239", "ETH", 18));
        list.add(new ConstToken("ENS", "0xc18360217d8f7ab5e7c516566761ea12ce7f9d72", "ETH", 18));
        list.add(new ConstToken("SUSHI", "0x6b3595068778dd592e39a122f4f5a5cf09c90fe2", "ETH", 18));
        list.add(new ConstToken("API3", "0x0b38210ea11411557c13457d4da7dc6ea731b88a", "ETH", 18));
        list.add(new ConstToken("GLM", "0x7dd9c5cba05e151c895fde1cf355c9a1d5da6429", "ETH", 18));
        list.add(new ConstToken("DAO", "0x0f51bb10119727a7e5eA3538074fb341F56B09Ad", "ETH", 18));
        list.add(new ConstToken("CVC", "0x41e5560054824ea6b0732e656e3ad64e20e94e45", "ETH", 8));
        list.add(new ConstToken("NMR", "0x1776e1f26f98b1a5df9cd347953a26dd3cb46671", "ETH", 18));
        list.add(new ConstToken("STORJ", "0xb64ef51c888972c908cfacf59b47c1afbc0ab8ac", "ETH", 8));
        list.add(new ConstToken("SNT", "0x744d70fdbe2ba4cf95131626614a1763df805b9e", "ETH", 18));
        list.add(new ConstToken("ANT", "0xa117000000f279d81a1d3cc75430faa017fa5a2e", "ETH", 18));
        list.add(new ConstToken("ZRX", "0xE41d2489571d322189246DaFA5ebDe1F4699F498", "ETH", 18));
        // Decimals across the list range from 0, as on this row, up to 18.
        list.add(new ConstToken("SLP", "0xcc8fa225d80b9c7d42f96e9570156c65d6caaa25", "ETH", 0));
        list.add(new ConstToken("IMX", "0xF57e7e7C23978C3cAEC3C3548E3D615c346e79fF", "ETH", 18));
        list.add(new ConstToken("BLUR", "0x5283d291dbcf85356a21ba090e6db59121208b44", "ETH", 18));
        list.add(new ConstToken("FLOKI", "0xcf0C122c6b73ff809C693DB761e7BaeBe62b6a2E", "ETH", 9));

        list.add(new ConstToken("T", "0xcdf7028ceab81fa0c6971208e83fa7872994bee5", "ETH", 18));
        list.add(new ConstToken("CELR", "0x4F9254C83EB525f9FCf346490bbb3ed28a81C667", "ETH", 18));
        list.add(new ConstToken("ARB", "0xB50721BCf8d664c30412Cfbc6cf7a15145234ad1", "ETH", 18));
        list.add(new ConstToken("BAND", "0xBA11D00c5f74255f56a5E366F4F77f5A186d7f55", "ETH", 18));
        list.add(new ConstToken("CVX", "0x4e3FBD56CD56c3e72c1403e103b45Db9da5B9D2B", "ETH", 18));
        list.add(new ConstToken("MDT", "0x814e0908b12A99FeCf5BC101bB5d0b8B5cDf7d26", "ETH", 18));
        list.add(new ConstToken("SSV", "0x9D65fF81a3c488d585bBfb0Bfe3c7707c7917f54", "ETH", 18));
        list.add(new ConstToken("OMG", "0xd26114cd6ee289accf82350c8d8487fedb8a0c07", "ETH", 18));
        list.add(new ConstToken("WLD", "0x163f8c2467924be0ae7b5347228cabf260318753", "ETH", 18));
        list.add(new ConstToken("RNDR", "0x6de037ef9ad2725eb40118bb1702ebb27e4aeb24", "ETH", 18));
        list.add(new ConstToken("FTM", "0x4E15361FD6b4BB609Fa63C81A2be19d873717870", "ETH", 18));

        // From here on, rows use network codes other than plain ETH; the same symbol, such as
        // USDT, appears under several codes, so a symbol alone does not pick a single row.
        list.add(new ConstToken("USDT", "0x9702230A8Ea53601f5cD2dc00fDBc13d4dF4A8c7", "AVAX", 6));
        // The five-argument form keeps the symbol USDC.e, distinct from the plain USDC row for the
        // same network below, while imgSymbol sends both to one icon.
        list.add(new ConstToken("USDC.e", "0xA7D7079b0FEaD91F3e65f86E8915Cb59c1a4C664", "AVAX", 6, "USDC"));
        list.add(new ConstToken("USDT", "0x049d68029688eabf473097a2fc38ef61633a3c7a", "FTM", 6));
        list.add(new ConstToken("USDC", "0xB97EF9Ef8734C71904D8002F8b6Bc66Dd9c48a6E", "AVAX", 6));

        list.add(new ConstToken("USDT", "0xFd086bC7CD5C481DCC9C85ebE478A1C0b69FCbb9", "ETH (Arbitrum)", 6));
        list.add(new ConstToken("USDC.e", "0xFF970A61A04b1cA14834A43f5dE4533eBDDB5CC8", "ETH (Arbitrum)", 6, "USDC"));

        // Decimals must be read per row, never per symbol: USDT and USDC carry 18 decimals on
        // these rows but 6 on the other networks.
        list.add(new ConstToken("BTC", "0x7130d2A12B9BCbFAe4f2634d864A1Ee1Ce3Ead9c", "BNB", 18));
        list.add(new ConstToken("ETH", "0x2170ed0880ac9a755fd29b2688956bd959f933f8", "BNB", 18));
        list.add(new ConstToken("ETC", "0x3d6545b08693dae087e957cb1180ee38b9e3c25e", "BNB", 18));
        list.add(new ConstToken("USDT", "0x55d398326f99059ff775485246999027b3197955", "BNB", 18));
        list.add(new ConstToken("ADA", "0x3ee2200efb3400fabb9aacf31297cbdd1d435d47", "BNB", 18));
        list.add(new ConstToken("BCH", "0x8ff795a6f4d97e7887c79bea79aba5cc76444adf", "BNB", 18));
        list.add(new ConstToken("LTC", "0x4338665cbb7b2485a8855a139b75d5e34ab0db94", "BNB", 18));
        list.add(new ConstToken("EOS", "0x56b6fb708fc5732dec1afc8d8556423a2edccbd6", "BNB", 18));
        list.add(new ConstToken("TRX", "0x85eac5ac2f758618dfa09bdbe0cf174e7d574d5b", "BNB", 18));
        list.add(new ConstToken("DOGE", "0xba2ae424d960c26247dd6c32edc70b295c744c43", "BNB", 8));
        list.add(new ConstToken("UNI", "0xbf5140a22578168fd562dccf235e5d43a02ce9b1", "BNB", 18));
        list.add(new ConstToken("LINK", "0xf8a0bf9cf54bb92f17374d9e9a321e6a111a51bd", "BNB", 18));
        list.add(new ConstToken("DAI", "0x1af3f329e8be154074d8769d1ffa4ee058b1dbc3", "BNB", 18));
        list.add(new ConstToken("DOT", "0x7083609fce4d1d8dc0c979aab8c869ea2c873402", "BNB", 18));
        list.add(new ConstToken("SHIB", "0x2859e4544c4bb03966803b044a93563bd2d0dd4d", "BNB", 18));
        list.add(new ConstToken("AAVE", "0xfb6115445bff7b52feb98650c87f44907e58f802", "BNB", 18));
        list.add(new ConstToken("FTM", "0xad29abb318791d579433d831ed122afeaf29dcfe", "BNB", 18));
        list.add(new ConstToken("MATIC", "0xcc42724c6683b7e57334c4e856f4c9965ed682bd", "BNB", 18));
        list.add(new ConstToken("AXE", "0x715d400f88c167884bbcc41c5fea407ed4d2f8a0", "BNB", 18));
        list.add(new ConstToken("AVAX", "0x1ce0c2827e2ef14d5c4f29a091d735a204794041", "BNB", 18));
        list.add(new ConstToken("USDC", "0x8ac76a51cc950d9822d68b83fe1ad97b32cd580d", "BNB", 18));
        list.add(new ConstToken("GMT", "0x3019bf2a2ef8040c242c9a4c5c4bd4c81678b2a1", "BNB", 8));
        list.add(new ConstToken("MKR", "0x5f0da599bb2cccfcf6fdfd7d81743b6020864350", "BNB", 18));
        list.add(new ConstToken("SOL", "0x570a5d26f7765ecb712c0924e4de545b89fd43df", "BNB", 18));
        list.add(new ConstToken("ATOM", "0x0eb3a705fc54725037cc9e008bdede697f62f335", "BNB", 18));
        list.add(new ConstToken("BAT", "0x101d82428437127bf1608f699cd651e6abf9766e", "BNB", 18));

        list.add(new ConstToken("NEAR", "0x1fa4a73a3f0133f0025378af00236f3abdee5d63", "BNB", 18));
        list.add(new ConstToken("APE", "0xc762043e211571eb34f1ef377e5e8e76914962f9", "BNB", 18));
        list.add(new ConstToken("BUSD", "0xe9e7cea3dedca5984780bafc599bd69add087d56", "BNB", 18));
        list.add(new ConstToken("YFI", "0x88f1a5ae2a3bf98aeaf342d26b30a79438c9142e", "BNB", 18));
        list.add(new ConstToken("SNX", "0x9ac983826058b8a9c7aa1c9171441191232e8404", "BNB", 18));
        list.add(new ConstToken("MASK", "0x2eD9a5C8C13b93955103B9a7C167B67Ef4d568a3", "BNB", 18));
        list.add(new ConstToken("BABYDOGE", "0xc748673057861a797275CD8A068AbB95A902e8de", "BNB", 9));
        list.add(new ConstToken("XRP", "0x1D2F0da169ceB9fC7B3144628dB156f3F6c60dBE", "BNB", 18));



        // Parenthesised network codes are whole strings; the letter case inside the parentheses
        // differs between the two such codes, and lookups keyed on them are exact.
        list.add(new ConstToken("ARB", "0x912CE59144191C1204E64559FE8253a0e49E6548", "ETH (Arbitrum)", 18));
        list.add(new ConstToken("MAGIC", "0x539bdE0d7Dbd336b79148AA742883198BBF60342", "ETH (Arbitrum)", 18));
        list.add(new ConstToken("GMX", "0xfc5A1A6EB076a2C7aD06eD22C90d7E710E35ad0a", "ETH (Arbitrum)", 18));
        list.add(new ConstToken("RDNT", "0x3082CC23568eA640225c2467653dB90e9250AaA0", "ETH (Arbitrum)", 18));
        list.add(new ConstToken("WETH", "0x82aF49447D8a07e3bd95BD0d56f35241523fBab1", "ETH (Arbitrum)", 18));
        list.add(new ConstToken("LINK", "0xf97f4df75117a78c1A5a0DBb814Af92458539FB4", "ETH (Arbitrum)", 18));
        list.add(new ConstToken("WBTC", "0x2f2a2543B76A4166549F7aaB2e75Bef0aefC5B0f", "ETH (Arbitrum)", 8));



        list.add(new ConstToken("USDT", "0xc2132D05D31c914a87C6611C10748AEb04B58e8F", "MATIC", 6));
        list.add(new ConstToken("USDC", "0x2791Bca1f2de4661ED88A30C99A7a9449Aa84174", "MATIC", 6));
        list.add(new ConstToken("DAI", "0x8f3Cf7ad23Cd3CaDbD9735AFf958023239c6A063", "MATIC", 18));


        list.add(new ConstToken("USDT", "0x94b008aA00579c1307B0EF2c499aD98a8ce58e58", "ETH (OPTIMISM)", 6));
        list.add(new ConstToken("USDC", "0x0b2C639c533813f4Aa9D7837CAf62653d097Ff85", "ETH (OPTIMISM)", 6));
        list.add(new ConstToken("USDC.e", "0x7F5c764cBc14f9669B88837ca1490cCa17c31607", "ETH (OPTIMISM)", 6, "USDC"));


        // Addresses on TRX-network rows are not 0x-prefixed hex, so code handling addresses cannot
        // infer a format from the string alone.
        list.add(new ConstToken("USDT", "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t", "TRX", 6));
        list.add(new ConstToken("USDC", "TEkxiTehnzSmSe2XqrBj4w32RUN966rdz8", "TRX", 6));
        list.add(new ConstToken("NFT", "TFczxzPhnThNSqr5by8tvxsdCFRRz6cPNq", "TRX", 6));
        list.add(new ConstToken("BTT", "TAFjULxiVgT4qWk6UZwjqwZXTSaGaqnVp4", "TRX", 18));
        list.add(new ConstToken("JST", "TCFLL5dx5ZJdKnWuesXxi1VPwjLVmWZZy9", "TRX", 18));

        // The caller owns the returned list; nothing here keeps a reference to it.
        return list;
    }

    /**
     * A token contract on a network; imgSymbol, when set, is the symbol whose icon is shown.
     */
    public static final class ConstToken {

        /**
         * Symbol as shown to users; the constructor does not null-check it.
         */
        public final String symbol;
        public final String address;
        public final int decimals;
        /**
         * Network code such as "BNB", the same string chainNameBySymbol takes as its key.
         */
        public final String network;
        /**
         * Null for every row built with the four-argument constructor.
         */
        public final String imgSymbol;

        /**
         * Mixes the fields in the same order equals compares them, so any two tokens that are
         * equal get equal hashes.
         */
        @Override
        public final int hashCode() {
            // Calls symbol.hashCode() directly, so it depends on symbol being set even though
            // equals compares it with a null-tolerant check.
            int result = symbol.hashCode() * 31;
            // The decimals count is added after the address is folded in and before the next
            // multiply by 31, so it shifts into every later step.
            result = (HashCodes.combine(address, result, 31) + decimals) * 31;
            result = HashCodes.combine(network, result, 31);
            final String imgSymbol = this.imgSymbol;
            // A null imgSymbol contributes 0 to the sum.
            return result + (imgSymbol == null ? 0 : imgSymbol.hashCode());
        }

        @Override
        public final String toString() {
            // Builds "ConstToken(symbol=..., address=..., decimals=..., network=..., imgSymbol="
            // and hands the builder, imgSymbol and the closing parenthesis to TextUtil.closeWith
            // to finish the string.
            return TextUtil.closeWith(new StringBuilder("ConstToken(symbol=").append(symbol).append(", address=").append(address)
                    .append(", decimals=").append(decimals).append(", network=").append(network).append(", imgSymbol="), imgSymbol, ')');
        }

        /**
         * Four-argument form for rows without a separate icon symbol; it passes null for
         * imgSymbol.
         */
        public ConstToken(final String symbol, final String address, final String network, final int decimals) {
            this(symbol, address, network, decimals, null);
        }

        public ConstToken(final String symbol, final String address, final String network, final int decimals, final String imgSymbol) {
            // Kotlin's checkNotNullParameter rejects a null address or network at construction, so
            // those two fields are never null afterwards.
            Intrinsics.checkNotNullParameter(address, "address");
            Intrinsics.checkNotNullParameter(network, "network");
            this.symbol = symbol;
            this.address = address;
            this.decimals = decimals;
            this.network = network;
            this.imgSymbol = imgSymbol;
        }

        /**
         * Compares all five fields, including decimals and imgSymbol, so two rows with the same
         * symbol and address but different icon symbols are not equal.
         */
        @Override
        public final boolean equals(Object o) {
            // Same reference short-circuits the field comparisons.
            if (this == o) {
                return true;
            }
            // The instanceof test also covers null, which returns false.
            if (!(o instanceof ConstToken)) {
                return false;
            }
            ConstToken other = (ConstToken) o;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so symbol
            // and imgSymbol may be null on both sides.
            if (!Intrinsics.areEqual(symbol, other.symbol)) {
                return false;
            }
            if (!Intrinsics.areEqual(address, other.address)) {
                return false;
            }
            // Decimals are compared as primitive ints.
            if (decimals != other.decimals) {
                return false;
            }
            if (!Intrinsics.areEqual(network, other.network)) {
                return false;
            }
            if (!Intrinsics.areEqual(imgSymbol, other.imgSymbol)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Maps a numeric chain id held as a string to a display name; the match is on the exact text,
     * so "1" hits the first case but "01" or "0x1" fall to the default and return "".
     */
    public static String chainNameById(String chainId) {
        final String chain;

        // Switching on a null String throws NullPointerException, so null must be turned into ""
        // before the switch.
        if (chainId == null) {
            return "";
        }

        switch (chainId) {
            case "1":
                chain = "Ethereum";
                break;

            case "5":
                chain = "Ethereum Goerli";
                break;

            case "56":
                chain = "Binance Smart Chain";
                break;

            case "97":
                chain = "Binance Smart Chain Testnet";
                break;

            case "137":
                chain = "Polygon";
                break;

            case "80001":
                chain = "Polygon Mumbai";
                break;

            case "250":
                chain = "Fantom";
                break;

            case "40023":
                chain = "Fantom Testnet";
                break;

            case "43114":
                chain = "Avalanche";
                break;

            case "43113":
                chain = "Avalanche Testnet";
                break;

            case "42161":
                chain = "Arbitrum";
                break;

            case "421613":
                chain = "Arbitrum Goerli";
                break;

            // Unlisted ids give "", not null, so callers can concatenate the result without a null
            // check.
            default:
                chain = "";
                break;
        }

        return chain;
    }

    /**
     * Unlike chainNameById, this rejects a null argument and returns null, not "", for an unknown
     * code.
     */
    public static String chainNameBySymbol(String symbol) {
        Intrinsics.checkNotNullParameter(symbol, "symbol");
        // The map is rebuilt on each call and discarded afterwards; each lookup costs nine puts.
        final Map<String, String> chainMap = new HashMap<>();
        chainMap.put("ETH", "Ethereum");
        chainMap.put("BNB", "Binance Smart Chain");
        chainMap.put("MATIC", "Polygon");
        chainMap.put("FTM", "Fantom");
        chainMap.put("AVAX", "Avalanche");
        chainMap.put("TRX", "Tron");
        chainMap.put("BTC", "BTC");
        chainMap.put("ETH (OPTIMISM)", "Optimism");
        chainMap.put("ETH (Arbitrum)", "Arbitrum");

        // Only network codes are keys, so a token symbol such as "USDT" or a lowercase code like
        // "eth" returns null.
        return chainMap.get(symbol);
    }

    /**
     * Pairs run (display name, network code), the inverse of the map in chainNameBySymbol, in a
     * fixed order that callers may use for display.
     */
    public static final ArrayList<Pair<String, String>> chainNames = ListUtil.arrayListOf(
            new Pair("Ethereum", "ETH"), new Pair("BTC", "BTC"),
            new Pair("Tron", "TRX"), new Pair("Polygon", "MATIC"),
            new Pair("Fantom", "FTM"), new Pair("Binance Smart Chain", "BNB"),
            new Pair("Avalanche", "AVAX"), new Pair("Optimism", "ETH (OPTIMISM)"),
            new Pair("Arbitrum", "ETH (Arbitrum)")
    );

    /**
     * The native coin of each network as (symbol, network) pairs: the token rows a new wallet starts
     * with (WalletRepositoryImpl.insertWallet).
     */
    public static final ArrayList<Pair<String, String>> defaultTokens = ListUtil.arrayListOf(
            new Pair("ETH", "ETH"), new Pair("BNB", "BNB"), new Pair("MATIC", "MATIC"),
            new Pair("FTM", "FTM"), new Pair("AVAX", "AVAX"), new Pair("TRX", "TRX"),
            new Pair("BTC", "BTC")
    );

    static {
        // The list of chain symbols is built but not kept.
        ListUtil.arrayListOf(
                "ETH", "BNB", "MATIC", "FTM", "AVAX", "TRX", "BTC"
        );
    }

    /**
     * Constants keep declaration order, so reordering them changes ordinal() and compareTo
     * results.
     */
    public enum ValueKind {
        AMOUNT,
        PRICE,
        WITHDRAWAL
    }
}
