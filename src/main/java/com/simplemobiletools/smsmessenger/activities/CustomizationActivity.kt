package com.simplemobiletools.smsmessenger.activities

import activities.BaseActivity

/** The colour and theme customization screen. */
class CustomizationActivity : BaseActivity()
