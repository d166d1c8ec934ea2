/*
 * Stand-in for the dictionary server that the dictionary screen asks for words: a small HTTP server
 * on this machine. GET /search?lang=&word=&page=&per_page= answers a page of the words in
 * words.tsv (beside this file) of that language whose word starts with the typed one, with
 * meta.totalPages; GET /images/<name> serves placeholder.png for every image a word names.
 */
package dictionary

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class DictionaryServer private constructor(private val server: HttpServer) {

    val baseUrl: String
        get() = "http://localhost:${server.address.port}/"

    fun stop() = server.stop(0)

    private class Word(val lang: String, val word: String, val image: String, val voice: String, val categories: String)

    companion object {
        private val dir = File("stubs/dictionary")

        /**
         * Starts the server on the given port of this machine's loopback address; 0 takes a free one.
         */
        @JvmStatic
        fun start(port: Int): DictionaryServer {
            val words = File(dir, "words.tsv").readLines(Charsets.UTF_8)
                .filter { it.isNotBlank() && !it.startsWith("#") }
                .map { it.split('\t').let { f -> Word(f[0], f[1], f[2], f[3], f[4]) } }
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val self = DictionaryServer(server)
            server.createContext("/search") { exchange ->
                val query = parseQuery(exchange.requestURI.rawQuery)
                val typed = query["word"].orEmpty()
                val page = query["page"]?.toIntOrNull() ?: 1
                val perPage = query["per_page"]?.toIntOrNull() ?: 10
                val found = words.filter { it.lang == query["lang"] && it.word.startsWith(typed, ignoreCase = true) }
                val list = found.drop((page - 1) * perPage).take(perPage).map { word ->
                    mapOf(
                        "word" to word.word,
                        "image" to self.baseUrl + "images/" + word.image,
                        "voice" to if (word.voice.isEmpty()) "" else self.baseUrl + "voices/" + word.voice,
                        "categories" to word.categories.split(';').map { category ->
                            mapOf(
                                "title" to category.substringBefore(':'),
                                "translations" to category.substringAfter(':').split('|')
                            )
                        }
                    )
                }
                val totalPages = (found.size + perPage - 1) / perPage
                val body = Gson().toJson(mapOf("meta" to mapOf("totalPages" to totalPages), "list" to list))
                send(exchange, 200, "application/json; charset=utf-8", body.toByteArray(Charsets.UTF_8))
            }
            server.createContext("/images/") { exchange ->
                val name = exchange.requestURI.path.removePrefix("/images/")
                if (words.any { it.image == name }) {
                    send(exchange, 200, "image/png", File(dir, "placeholder.png").readBytes())
                } else {
                    send(exchange, 404, "text/plain", "no such image".toByteArray())
                }
            }
            server.start()
            return self
        }

        private fun parseQuery(rawQuery: String?): Map<String, String> =
            rawQuery.orEmpty().split('&').filter { it.contains('=') }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }

        private fun send(exchange: HttpExchange, status: Int, contentType: String, body: ByteArray) {
            exchange.responseHeaders.add("Content-Type", contentType)
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }
}
