/*
 * Sealed, so these three subclasses are the only outcomes callers branch on with instanceof.
 */
package com.jallatia.voyaker.job_watch.view.profile

/**
 * Outcome of a request: the data, a failure to reach the server, or any other failure.
 */
sealed class Result<T>

class SuccessResult<T>(val data: T) : Result<T>()

class NetworkErrorResult<T>(val throwable: Throwable) : Result<T>()

class GenericErrorResult<T>(val throwable: Throwable) : Result<T>()
