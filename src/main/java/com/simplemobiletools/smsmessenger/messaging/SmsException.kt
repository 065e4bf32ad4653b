package com.simplemobiletools.smsmessenger.messaging

/** A message that could not be sent; [errorCode] says why (-1: no recipient, -2: not saved, -3: other). */
class SmsException(val errorCode: Int, cause: Throwable? = null) : Exception(cause)
