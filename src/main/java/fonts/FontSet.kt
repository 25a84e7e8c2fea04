package fonts

/** Another name the callers use for the PDF font selectors: [app.pdf.FontProvider]. */
typealias FontSet = app.pdf.FontProvider
