// Stand-in for DivKit's permanent storage (com.yandex.div.storage.f_2), outside code that can't be had.
package com.yandex.div.storage

class f_2 : e_2
