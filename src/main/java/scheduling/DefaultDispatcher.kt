package scheduling

/** The shared background pool (the library's Dispatchers.Default), handed on to, under the app's type. */
open class DefaultDispatcher : sd.d_2(kotlinx.coroutines.Dispatchers.Default)
