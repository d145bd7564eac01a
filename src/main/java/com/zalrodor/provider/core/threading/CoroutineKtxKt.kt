@file:JvmName("CoroutineKtxKt")

package com.zalrodor.provider.core.threading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * create new coroutine scope with [context]
 * @param context default is [Dispatchers.IO]
 * @return [CoroutineScope]
 */
fun newScope(context: CoroutineContext = Dispatchers.IO) = CoroutineScope(context)

/**
 * create new coroutine scope with [context] and launch [block] in it
 * @param context default is [Dispatchers.IO]
 * @param block the block of work that are execute inside the scope
 * @return [Job]
 */
fun newScope(
    context: CoroutineContext = Dispatchers.IO,
    block: suspend CoroutineScope.() -> Unit
): Job = newScope(context).launch(block = block)
