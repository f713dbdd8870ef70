package com.belronex.core.domain.model.payment

/**
 * A way the passenger can pay: a saved card, Google Pay, Apple Pay, cash or a business invoice.
 */
interface PaymentMethod2
