/*
 * Fixed set of document kinds, with ALL and OTHER alongside the specific formats.
 */
package vn.kr.imagetotext.model

enum class DocumentType {
    ALL, PDF, WORD, EXCEL, PPT, OTHER, HTML
}
