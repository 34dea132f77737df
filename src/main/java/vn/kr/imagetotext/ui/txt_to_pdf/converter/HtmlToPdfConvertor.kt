package vn.kr.imagetotext.ui.txt_to_pdf.converter
