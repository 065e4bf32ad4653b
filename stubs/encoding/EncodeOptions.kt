// Stand-in for an image-loading library's options handed to an encoder, by name.
package encoding

class EncodeOptions : HashMap<String, Any?>()
