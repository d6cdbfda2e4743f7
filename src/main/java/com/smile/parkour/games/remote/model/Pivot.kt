/*
 * Wraps a single integer premium value nested inside a remote game.
 */
package com.smile.parkour.games.remote.model

data class Pivot(
    val premium: Int
)
