package com.walletconnect

/**
 * What UserViewModel is given: the user repository, as the view model component builds it.
 */
class UserRepository(@JvmField val api: UserRepositoryImpl)
