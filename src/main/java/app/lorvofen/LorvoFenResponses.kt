package app.lorvofen

/** The answers LorvoFenApi declares; nothing calls it, so nothing reads them. */
class LorvoFenResponse

class LorvoFenPeriodResponse
