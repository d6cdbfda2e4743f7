/*
 * Describes one remote game entry; pivot may be null.
 */
package com.smile.parkour.games.remote.model

data class RemoteGame(
    val id: Long,
    val thumbnails: List<String>,
    val name: String,
    val description: String,
    val url: String,
    val pivot: Pivot?
)
