package app.request

class SignatureCache
