package com.simplemobiletools.smsmessenger.activities

import activities.BaseActivity

/** The blocked keywords screen. */
class ManageBlockedKeywordsActivity : BaseActivity()
