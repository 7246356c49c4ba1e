package com.dordenex.app.net.entities

/** A name and its value: one row of an exported table. */
data class ItemEntity(val name: String, val value: String)
