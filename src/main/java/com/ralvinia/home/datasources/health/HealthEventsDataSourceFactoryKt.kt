package com.ralvinia.home.datasources.health
