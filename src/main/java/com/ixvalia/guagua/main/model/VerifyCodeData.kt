/*
 * Holds a single message string, defaulting to an empty string.
 */
package com.ixvalia.guagua.main.model

data class VerifyCodeData(
    var msg: String = ""
)
