package com.ralvinia.home.common.utilities

import androidx.core.content.FileProvider

/**
 * An empty FileProvider subclass: all content URI handling comes from FileProvider.
 */
class GenericFileProvider : FileProvider()
