/*
 * Holds version-check fields as strings and exposes two flag checks on them.
 */
package com.ixvalia.guagua.main.model

data class UpdateAppData(
    var update: String = "",
    var url: String = "",
    var content: String = "",
    var isCheck: String = "",
    var force: String = "",
    var version: String = ""
) {
    /**
     * Each flag check is true only for the exact string "2".
     */
    fun isUpdate(): Boolean {
        return update == "2"
    }

    fun isForceUpdate(): Boolean {
        return force == "2"
    }
}
