package app.functions

import app.binding.ThreadBinding

/** Makes the thread screen's binding (a no-argument function, callback.ThreadBindingFactory). */
typealias ThreadBindingFactory = callback.ThreadBindingFactory<ThreadBinding>
