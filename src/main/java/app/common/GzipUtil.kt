/*
 * Decompresses byte arrays and decodes them to text. gunzipToString reads a gzip stream, while
 * inflate and inflateToString handle a raw zlib stream through Inflater. Each decompressor sizes
 * its working buffer to the compressed input length and collects every chunk before building the
 * result, and the string variants decode only once all bytes are collected. Failures print a stack
 * trace instead of propagating: gunzip gives null on IOException, and inflate gives an empty array
 * on DataFormatException. closeQuietly releases the streams in gunzipToString's finally block.
 */
package app.common

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.zip.DataFormatException
import java.util.zip.GZIPInputStream
import java.util.zip.Inflater

abstract class GzipUtil {
    companion object {
        /**
         * Returns an empty string when the stream yields no bytes and null after an IOException.
         * The stream buffer and the read buffer both take the compressed size, so 20 input bytes
         * are read out in chunks of at most 20.
         */
        fun gunzipToString(compressed: ByteArray, charsetName: String?): String? {
            var gunzipCount = 0
            var gzipByteArrayInputStream: ByteArrayInputStream? = null
            var gzipGZIPInputStream: GZIPInputStream? = null
            try {
                gzipByteArrayInputStream = ByteArrayInputStream(compressed)
                gzipGZIPInputStream = GZIPInputStream(gzipByteArrayInputStream, compressed.size)

                val result = ByteArrayOutputStream()

                val buf = ByteArray(compressed.size)

                while (gzipGZIPInputStream.read(buf).also { gunzipCount = it } != -1) {
                    result.write(buf, 0, gunzipCount)
                }
                // 全部解压后再整体解码，避免多字节字符被缓冲区截断
                if (result.size() == 0) {
                    return ""
                }
                return String(result.toByteArray(), Charset.forName(charsetName))
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // The gzip stream is closed before the underlying array stream, and both calls
                // accept null if construction failed.
                closeQuietly(gzipGZIPInputStream)
                closeQuietly(gzipByteArrayInputStream)
            }
            return null
        }



        fun inflate(bytesToDecompress: ByteArray): ByteArray {
            // This stays empty unless the whole loop finishes, so a DataFormatException midway
            // returns no partial output.
            var decompressedBytes = ByteArray(0)
            val decompresser = Inflater()
            decompresser.setInput(bytesToDecompress, 0, bytesToDecompress.size)
            val outputStream = ArrayList<Byte>()
            try {
                while (!decompresser.needsInput()) {
                    val buffer = ByteArray(bytesToDecompress.size)
                    val bytesDecompressedSoFar = decompresser.inflate(buffer)
                    for (i in 0 until bytesDecompressedSoFar) {
                        outputStream.add(buffer[i])
                    }
                }
                decompressedBytes = ByteArray(outputStream.size)
                for (i in decompressedBytes.indices) {
                    decompressedBytes[i] = outputStream[i]
                }
            } catch (e: DataFormatException) {
                e.printStackTrace()

            }

            decompresser.end()

            return decompressedBytes
        }

        fun inflateToString(bytesToDecompress: ByteArray, charsetName: String): String? {
            val decompressedBytes = inflate(bytesToDecompress)
            try {
                return String(decompressedBytes, 0, decompressedBytes.size, Charset.forName(charsetName))

            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()

                return null
            }

        }

         fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ioe: RuntimeException) {
                    throw ioe
                } catch (ignored: Exception) {
                }

            }
        }
    }

}
