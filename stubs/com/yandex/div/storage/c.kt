// Stand-in for DivKit's stored-values controller (com.yandex.div.storage.c), outside code that can't be had.
package com.yandex.div.storage

class c
