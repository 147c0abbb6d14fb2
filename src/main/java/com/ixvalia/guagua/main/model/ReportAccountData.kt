/*
 * Holds one mutable msg string that defaults to empty.
 */
package com.ixvalia.guagua.main.model

data class ReportAccountData(
    var msg:String = ""
)
