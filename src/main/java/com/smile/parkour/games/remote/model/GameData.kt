/*
 * Holds one game's display fields; star is the only mutable one.
 */
package com.smile.parkour.games.remote.model

data class GameData(
    var star: Boolean = false,
    val id: Long,
    val title: String,
    val description: String,
    val url: String,
    val pictures: String,
    val premium: Boolean,
)
