/*
 * Adapts request callbacks to a continuation, resuming it with a failure result from the throwable
 * or with the response.
 */
package com.obrodex.tuzhuanzhuan

class CallbackContinuation(private val continuation: ResponseContinuation):
RequestCallback {
	override fun onFailure(call: RequestCall, t: Throwable) {
		continuation.resumeWith(ResultHelper.createFailure(t))
	}

	override fun onResponse(call: RequestCall, response: RequestResponse) {
		continuation.resumeWith(response)
	}
}
