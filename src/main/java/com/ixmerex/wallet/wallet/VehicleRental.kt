package com.ixmerex.wallet.wallet

/**
 * The states TwentyFourWordFragment switches on (the shrinker gave them these names). As a word
 * field's state: [extreme_super_vip] redraws all words, [super_vip], [vip] and [small_rectangle]
 * replace the first, second or third word. As the view model's displaySeedPhraseCheck, the way the
 * import button checks the words: [on_demand] not at all, [fixed_cost] against the word list,
 * [minimum_daily_cost] and [ten_minute_cost] through checkSeedPhrase.
 */
enum class VehicleRental {
    /**
     * One enum serves both roles: the first four constants are word-field states, the last four
     * are check modes.
     */
    extreme_super_vip,
    super_vip,
    vip,
    small_rectangle,
    on_demand,
    fixed_cost,
    minimum_daily_cost,
    ten_minute_cost,
}
