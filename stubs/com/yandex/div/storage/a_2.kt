// Stand-in for DivKit's variable storage (com.yandex.div.storage.a_2), outside code that can't be had.
package com.yandex.div.storage

class a_2
