// Stand-in for DivKit's storage (com.yandex.div.storage.e_2), outside code that can't be had.
package com.yandex.div.storage

interface e_2
