/*
 * Sealed root interface; its direct subtypes must share its module and package.
 */
package com.selrivel.selrivel_sdk.data.repository

sealed interface SelrivelRepository
