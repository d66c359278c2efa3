package com.walletconnect

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The NavController of the fragment's nav host (NavHostFragment.findNavController). */
fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
