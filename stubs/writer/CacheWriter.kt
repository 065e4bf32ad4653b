// Stand-in for an outside downloader's cache writer (writer.CacheWriter), named only as a type.
package writer

interface CacheWriter
