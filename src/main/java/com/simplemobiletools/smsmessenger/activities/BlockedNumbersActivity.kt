package com.simplemobiletools.smsmessenger.activities

import activities.BaseActivity

/** The blocked numbers screen. */
class BlockedNumbersActivity : BaseActivity()
