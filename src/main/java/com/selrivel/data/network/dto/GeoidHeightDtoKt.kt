/*
 * Reduces a geoid height response to its bare number and drops the units.
 */
@file:JvmName("GeoidHeightDtoKt")

package com.selrivel.data.network.dto

fun GeoidHeightDto.asExternalModel() = height.value
