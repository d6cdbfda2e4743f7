/*
 * Top-level response holding the list of remote games under data.
 */
package com.smile.parkour.games.remote.model

data class RemoteResponse(
    val data: List<RemoteGame>
)
