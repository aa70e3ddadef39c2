package com.ralvinia.home.model.enums

enum class EnumEventDetail {
    NAME,
    AMOUNT,
    IMAGE,
    UNIT,
    NOTE
}
