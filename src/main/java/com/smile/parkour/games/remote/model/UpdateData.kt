/*
 * Carries an update status flag and an optional url, both mutable.
 */
package com.smile.parkour.games.remote.model

import androidx.annotation.Keep

@Keep
data class UpdateData(
    var status: Boolean,
    var url: String?
)
